package guide

/** The guide's view model, as the guide list's content takes it. */
typealias TrackType = app.guide.GuideViewModel
