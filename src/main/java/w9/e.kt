package w9

import kotlinx.coroutines.sync.Mutex

/** Mutex.unlock(owner) under another name. */
fun Mutex.e(owner: Any?) = unlock(owner)
