package y0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** SnapshotStateObserver.observeReads(scope, onValueChangedForScope, block) under another name. */
fun <T : Any> SnapshotStateObserver.d(scope: T, onValueChangedForScope: (T) -> Unit, block: () -> Unit) =
    observeReads(scope, onValueChangedForScope, block)
