package app.player3

/** Text styles of the player dialogs. */
val Typography = androidx.compose.material3.Typography()
