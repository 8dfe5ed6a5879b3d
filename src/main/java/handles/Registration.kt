package handles

/** androidx.compose.runtime.snapshots.ObserverHandle under another name. */
typealias Registration = androidx.compose.runtime.snapshots.ObserverHandle
