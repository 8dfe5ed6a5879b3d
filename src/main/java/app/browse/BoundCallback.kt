package app.browse

/** A callback bound to one episode: EpisodeAction under the name the episode actions use. */
typealias BoundCallback = EpisodeAction
