package unit

/** androidx.compose.ui.unit.IntRect under another name. */
typealias ScrollArea = androidx.compose.ui.unit.IntRect
