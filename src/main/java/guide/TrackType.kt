package guide

/** The guide's content reads its view model under this name (retry reloads the channels). */
typealias TrackType = app.guide.GuideViewModel
