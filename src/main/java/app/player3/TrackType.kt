/*
 * Lists the four menus the player can open, playback speed among them.
 */
package app.player3

/** Which player menu is open. */
enum class TrackType {
    AUDIO,
    SUBTITLE,
    VIDEO,
    SPEED,
}
