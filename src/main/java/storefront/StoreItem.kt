package storefront

import com.melrelin.app.core.data.StoreItem

/** The poster the storefront prefetches. */
val StoreItem.imageUrl: String? get() = posterUrl
