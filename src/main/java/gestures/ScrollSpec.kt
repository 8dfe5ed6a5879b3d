@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package gestures

/** androidx.compose.foundation.gestures.BringIntoViewSpec under another name. */
typealias ScrollSpec = androidx.compose.foundation.gestures.BringIntoViewSpec
