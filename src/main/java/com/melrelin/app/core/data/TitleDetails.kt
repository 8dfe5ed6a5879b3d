/*
 * Maps the movie and series info replies onto one detail model. Both mappers copy the same seven
 * info fields and take the id from the caller, so a reply whose info is null still yields details
 * that carry only the id.
 */
package com.melrelin.app.core.data

/** What the detail screen shows of a movie or a series, whichever reply it came from. */
data class TitleDetails(
    val id: Int,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    val releaseDate: String?,
    val rating: String?,
    val youtubeTrailer: String?,
)

fun VodInfoResponse.toTitleDetails(vodId: Int): TitleDetails = TitleDetails(
    id = vodId,
    plot = info?.plot,
    cast = info?.cast,
    director = info?.director,
    genre = info?.genre,
    releaseDate = info?.releaseDate,
    rating = info?.rating,
    youtubeTrailer = info?.youtubeTrailer,
)

/**
 * The episodes of the series reply are not carried over.
 */
fun SeriesInfoResponse.toTitleDetails(seriesId: Int): TitleDetails = TitleDetails(
    id = seriesId,
    plot = info?.plot,
    cast = info?.cast,
    director = info?.director,
    genre = info?.genre,
    releaseDate = info?.releaseDate,
    rating = info?.rating,
    youtubeTrailer = info?.youtubeTrailer,
)
