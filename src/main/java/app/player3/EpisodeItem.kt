/*
 * Aliases the raw episode type and exposes its num and ext fields as episode and extension.
 */
package app.player3

/** An episode of the series being played, in season/episode order. */
internal typealias EpisodeItem = EpisodeRaw

internal val EpisodeRaw.episode: Int get() = num

internal val EpisodeRaw.extension: String? get() = ext
