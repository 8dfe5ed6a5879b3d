/*
 * Holds one episode's raw fields; only ext may be null, and toString prints it as null.
 */
package app.player3

internal data class EpisodeRaw(
    val id: Int,
    val season: Int,
    val num: Int,
    val label: String,
    val title: String,
    val ext: String?
) {
    override fun toString(): String =
        "EpRaw(id=$id, season=$season, num=$num, label=$label, title=$title, ext=$ext)"
}
