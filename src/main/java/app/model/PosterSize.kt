/*
 * Enumerates the poster sizes, each with its optional path segment.
 */
package app.model

/** Poster image sizes: the path segment a poster URL gets; null keeps the URL as it is. */
enum class PosterSize(val path: String?) {
    ORIGINAL(null),
    CARD("w342"),
}
