package app.model

/** The size a poster is loaded at: its TMDB-style path segment, or null for the URL as given. */
enum class PosterSize(val path: String?) {
    ORIGINAL(null),
    CARD("w342"),
}
