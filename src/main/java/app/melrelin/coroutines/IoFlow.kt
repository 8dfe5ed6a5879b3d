package app.melrelin.coroutines

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Compose runtime's snapshotFlow under the name BackgroundJob's variant 14 calls it by. */
internal fun ioFlow(block: () -> Any?): Flow<Any?> = snapshotFlow(block)
