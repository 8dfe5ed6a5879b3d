package app.player

/** The NavHost's visible back stack entries, as collected state. */
typealias ChannelListFlow = androidx.compose.runtime.State<List<androidx.navigation.NavBackStackEntry>>
