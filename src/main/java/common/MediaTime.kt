/*
 * Converts media3 microsecond times to milliseconds; for example, 2_500_900 gives 2500.
 */
package common

import androidx.media3.common.util.Util

/** media3's time conversions. */
object MediaTime {
    fun usToMs(timeUs: Long): Long = Util.usToMs(timeUs)
}
