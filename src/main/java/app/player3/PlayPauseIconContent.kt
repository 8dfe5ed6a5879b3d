/*
 * Draws a round play or pause button whose icon, spoken description and size follow the flags it
 * is given. PlayPauseButton forwards every argument to the private PlayPauseIcon, which does the
 * drawing. The press goes straight to onClick, and no playing state is kept here.
 */
package app.player3

import com.melrelin.app.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** Play/pause toggle icon; [large] selects the bigger icon size. */
@Composable
private fun PlayPauseIcon(isPlaying: Boolean, large: Boolean, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = CinemaGlass,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // isPlaying picks both the glyph and its content description, so the Pause icon shows
            // while playing; large gives a 44 dp icon, otherwise 30 dp.
            Icon(
                imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = stringResource(if (isPlaying) R.string.player_pause else R.string.player_play),
                tint = Color.DarkGray,
                modifier = Modifier.size(if (large) 44.dp else 30.dp),
            )
        }
    }
}

/** The controls' play/pause button. */
@Composable
internal fun PlayPauseButton(isPlaying: Boolean, large: Boolean, onClick: () -> Unit) {
    PlayPauseIcon(isPlaying, large, onClick)
}
