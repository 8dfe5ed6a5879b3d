package w9

import kotlinx.coroutines.sync.Mutex

/** Mutex.lock() without an owner. */
suspend fun Mutex.c() = lock(null)
