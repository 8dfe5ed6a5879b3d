package app.mapping

import com.melrelin.app.core.data.SeriesStream
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.VodStream

/** A movie of the provider's list as a store card; one without a stream id can't be played. */
fun VodStream.toStoreItem(): StoreItem = StoreItem(
    id = streamId ?: 0,
    kind = StoreKind.MOVIE,
    title = name.orEmpty(),
    posterUrl = streamIcon,
    rating = rating,
    available = streamId != null,
)

/** A series of the provider's list as a store card; one without a series id can't be opened. */
fun SeriesStream.toStoreItem(): StoreItem = StoreItem(
    id = seriesId ?: 0,
    kind = StoreKind.SERIES,
    title = name.orEmpty(),
    posterUrl = cover,
    rating = rating,
    releaseDate = releaseDate,
    available = seriesId != null,
)
