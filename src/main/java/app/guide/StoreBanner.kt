/*
 * Renders a clickable featured-channel card holding the shared channel row and, for a timed
 * current programme, a progress bar. Both read the clock state at the top, so the card recomposes
 * on each tick, and the bar needs a Loaded EPG source.
 */
package app.guide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Accent
import app.theme.SurfaceCard
import app.theme.SurfaceRaised
import com.melrelin.app.core.data.LiveStream

/**
 * The highlighted channel above the list: its row with now/next at the clock's time and, while a
 * programme is on, how far it has run. A click plays it ([streamId] to [onPlay]).
 */
@Composable
fun StoreBanner(
    hero: LiveStream,
    source: ChannelSource?,
    isTv: Boolean,
    streamId: Int?,
    onPlay: (Int) -> Unit,
    clock: MutableLongState,
) {
    val time = clock.longValue
    Surface(
        onClick = { if (streamId != null) onPlay(streamId) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(if (isTv) 18.dp else 14.dp),
        color = SurfaceCard,
    ) {
        Column(Modifier.padding(bottom = 12.dp)) {
            // A missing source is shown as Unavailable, which yields no current programme and so
            // no bar.
            ChannelRowContent(hero, source ?: ChannelSource.Unavailable, time)
            val now = (source as? ChannelSource.Loaded)?.let { findNowAndNext(it.programmes, time).first }
            val start = now?.startSeconds
            val stop = now?.stopSeconds
            // The bar shows only for a programme with both times and positive length; stop > start
            // also keeps the divisor above zero.
            if (start != null && stop != null && stop > start) {
                // At 1030 s a 1000–1100 programme gives 30/100 = 0.3; now may come from the
                // provider mark with the clock outside its window, and the clamp keeps the
                // fraction in 0..1.
                LinearProgressIndicator(
                    progress = { ((time / 1000 - start).toFloat() / (stop - start)).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                    color = Accent,
                    trackColor = SurfaceRaised,
                )
            }
        }
    }
}
