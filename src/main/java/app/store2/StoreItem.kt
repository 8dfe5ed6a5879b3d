package app.store2

/** The store item, under the package name the search screen imports it from. */
typealias StoreItem = com.melrelin.app.core.data.StoreItem
