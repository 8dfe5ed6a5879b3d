package runtime

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** snapshotFlow(block) of compose runtime under another name. */
fun <T> observeSnapshots(block: () -> T): Flow<T> = snapshotFlow(block)
