package app.home

import com.melrelin.app.core.data.StoreItem

/** A catalog title with its provider category and rating, the input of the home rows. */
data class RatedItem(
    @JvmField val item: StoreItem,
    @JvmField val category: String?,
    @JvmField val rating: Double,
)
