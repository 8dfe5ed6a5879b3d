/*
 * Holds a sidebar category's name and optional id, and equality compares both.
 */
package app.model

data class SidebarCategory(val id: String?, val name: String)
