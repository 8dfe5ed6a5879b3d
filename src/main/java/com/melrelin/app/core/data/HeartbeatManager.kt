/*
 * Runs a suspend block again and again in a coroutine launched in the caller's scope.
 */
package com.melrelin.app.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the viewing heartbeat: the block is sent at once and then every [intervalMs] until the job
 * is cancelled. A failed send is dropped; the next beat tries again.
 */
class HeartbeatManager(private val intervalMs: Long = 30_000L) {
    fun start(scope: CoroutineScope, block: suspend () -> Unit): Job = scope.launch {
        while (isActive) {
            // runCatching also swallows a cancellation thrown inside block, but the delay that
            // follows throws on the cancelled job, so the loop still ends.
            runCatching { block() }
            delay(intervalMs)
        }
    }
}
