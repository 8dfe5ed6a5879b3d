package app.store2

import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

/** A series of the catalog as a store item (a missing id becomes -1, a missing name ""). */
fun SeriesStream.seriesToStoreItem(): StoreItem =
    StoreItem(
        id = seriesId ?: -1,
        kind = StoreKind.SERIES,
        title = name.orEmpty(),
        posterUrl = cover,
        rating = rating,
        releaseDate = releaseDate,
    )
