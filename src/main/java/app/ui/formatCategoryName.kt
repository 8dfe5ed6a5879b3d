package app.ui

/** A provider category name for a tab: trimmed, inner runs of blanks made one space. */
fun formatCategoryName(name: String): String = name.trim().replace(Regex("\\s+"), " ")
