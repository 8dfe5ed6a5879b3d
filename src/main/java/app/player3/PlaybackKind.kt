/*
 * Maps a route's kind string to one of three kinds; "series" also gives EPISODE, and matching is
 * exact and case-sensitive, so "Live" falls to VOD.
 */
package app.player3

/** What the player plays; the route's kind string ("live", "movie", "episode") picks it. */
enum class PlaybackKind {
    LIVE,
    VOD,
    EPISODE;

    companion object {
        /** "live" and "episode" map to their kinds; any other kind ("movie") plays as VOD. */
        fun fromRoute(kind: String): PlaybackKind = when (kind) {
            "live" -> LIVE
            "episode", "series" -> EPISODE
            else -> VOD
        }
    }
}
