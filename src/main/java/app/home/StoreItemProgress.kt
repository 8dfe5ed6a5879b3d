package app.home

import com.melrelin.app.core.data.StoreItem

/** A watched title with its saved resume position (ms); 0 means not started. */
data class StoreItemProgress(
    val item: StoreItem,
    val progress: Double,
)
