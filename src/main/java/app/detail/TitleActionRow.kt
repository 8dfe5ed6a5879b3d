/*
 * Builds a title's action buttons as a column: a row with the optional play button and the My List
 * toggle, and a full-width trailer button below it. It runs the content lambda with the caller's
 * composer. The focus requester goes to whichever button comes first: play when it exists, My List
 * otherwise, and never both. Button contents come from ActionLabelContent and
 * ActionButtonsContent, each called directly with the current composer.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.AppColors
import app.browse.ActionButtonsContent
import app.browse.ActionLabelContent
import com.melrelin.app.R

/**
 * A title's actions: play (left out when onPlay is null), My List (selected while the title is on
 * it) and, when trailerUrl is not blank, the trailer. focusRequester goes to the first of them.
 * Compiled form (…, composer, changed).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TitleActionRow(
    playLabel: String,
    onPlay: (() -> Unit)?,
    inMyList: Boolean,
    onToggleMyList: () -> Unit,
    trailerUrl: String,
    onTrailer: () -> Unit,
    focusRequester: FocusRequester,
    composer: Composer,
    changed: Int,
) {
    // The lambda is cast to (Composer, Int) and called with 0; changed is not read.
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                if (onPlay != null) {
                    // Play uses the accent colour and, whenever it is shown, holds the focus
                    // requester.
                    Surface(
                        onClick = onPlay,
                        shape = RoundedCornerShape(12.dp),
                        color = AppColors.Accent,
                        modifier = Modifier.focusRequester(focusRequester),
                    ) {
                        ActionLabelContent(Icons.Filled.PlayArrow, playLabel, 0).invoke(currentComposer, 0)
                    }
                }
                // The selectable Surface reports inMyList as its selected state, and the icon
                // switches between Check and Add with it. It takes the requester only when play is
                // absent, so the requester is bound to a single node.
                Surface(
                    selected = inMyList,
                    onClick = onToggleMyList,
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0x33FFFFFF),
                    modifier = if (onPlay == null) Modifier.focusRequester(focusRequester) else Modifier,
                ) {
                    ActionLabelContent(
                        if (inMyList) Icons.Filled.Check else Icons.Filled.Add,
                        stringResource(R.string.store_v2_my_list_action),
                        0,
                    ).invoke(currentComposer, 0)
                }
            }
            // A blank or whitespace-only trailerUrl hides the button; the URL is only checked
            // here, and the click goes to onTrailer.
            if (trailerUrl.isNotBlank()) {
                Surface(
                    onClick = onTrailer,
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0x33FFFFFF),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    ActionButtonsContent.TrailerButton.invoke(currentComposer, 0)
                }
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
