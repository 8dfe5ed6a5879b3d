/*
 * Polls a condition through the compose rule's waitUntil for at most 10 seconds, advancing the
 * main looper's clock before each check.
 */
package com.melrelin.app.testing

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Waits until [condition] holds, moving the main looper's clock 100 ms at each check: under the
 * paused looper effects' delays (a home row's reveal, a detail's focus) only run when it moves.
 */
fun AppRule.waitWithClock(condition: () -> Boolean) = compose.waitUntil(10_000) {
    // Idling first lets any task due within the next 100 ms run, so the check sees that task's
    // effect on the same poll.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    condition()
}

/** Waits, moving the clock, until a node shows [text]. */
fun AppRule.waitForShown(text: String) =
    waitWithClock { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
