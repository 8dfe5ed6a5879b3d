package y0

/** androidx.compose.runtime.snapshots.SnapshotStateObserver under another name. */
typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateObserver
