package concurrency

import kotlinx.coroutines.delay

/** kotlinx.coroutines.delay(timeMillis). */
suspend fun delayMillis(timeMillis: Long) = delay(timeMillis)
