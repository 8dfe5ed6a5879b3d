package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/**
 * Per-key single-flight gate: serialises work sharing the same key
 * so concurrent callers queue instead of running it at the same time.
 */
class SingleFlight {
    private val locks = ConcurrentHashMap<String, Mutex>()

    suspend fun <T> run(key: String, block: suspend () -> T): T {
        // putIfAbsent keeps a single Mutex per key when callers race; the losing Mutex is dropped
        // and entries are never removed.
        val lock = locks[key] ?: Mutex().let { new ->
            locks.putIfAbsent(key, new) ?: new
        }
        lock.lock()
        return try {
            block()
        } finally {
            // Runs in finally so a throwing block still releases the key.
            lock.unlock(null)
        }
    }
}
