package app.guide

/** A live category, as the guide's layout picks it. */
typealias StoreCategory = com.melrelin.app.core.data.Category
