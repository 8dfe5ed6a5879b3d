package gestures

/** androidx.compose.foundation.gestures.ScrollScope under another name. */
typealias ScrollScope = androidx.compose.foundation.gestures.ScrollScope
