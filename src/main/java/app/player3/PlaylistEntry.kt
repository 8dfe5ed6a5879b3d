package app.player3

import com.melrelin.app.core.data.LiveStream

/** An entry of the now-playing picker: a live channel. */
typealias PlaylistEntry = LiveStream
