package animation

import androidx.compose.foundation.MutatorMutex

/** MutatorMutex.mutate(block) with the default priority. */
suspend fun mutateWith(mutex: MutatorMutex, block: suspend () -> Any?): Any? = mutex.mutate(block = block)
