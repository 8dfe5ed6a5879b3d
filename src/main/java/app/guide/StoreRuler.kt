/*
 * Draws four time labels spread across the row, starting from the clock's time rounded down to a
 * half-hour step. Reading clock.longValue here makes the ruler redraw whenever the clock changes.
 * The labels are formatted in the default time zone.
 */
package app.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import app.theme.TextMuted
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Half-hour steps of the TV guide's time ruler. */
private const val STEP_MILLIS = 30 * 60 * 1000L

/** The TV guide's time ruler: the clock's half hour and the three after it. */
@Composable
fun StoreRuler(clock: MutableLongState) {
    // Integer division floors to the step: 5,000,000 ms is 2 whole steps, so start is 3,600,000.
    val start = clock.longValue / STEP_MILLIS * STEP_MILLIS
    val format = SimpleDateFormat("HH:mm", Locale.ROOT)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        for (step in 0 until 4) {
            Text(format.format(Date(start + step * STEP_MILLIS)), color = TextMuted, style = MaterialTheme.typography.labelMedium)
        }
    }
}
