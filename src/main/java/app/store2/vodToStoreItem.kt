package app.store2

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream

/** A movie of the VOD catalog as a store item (a missing id becomes -1, a missing name ""). */
fun VodStream.vodToStoreItem(): StoreItem =
    StoreItem(id = streamId ?: -1, kind = StoreKind.MOVIE, title = name.orEmpty(), posterUrl = streamIcon, rating = rating)
