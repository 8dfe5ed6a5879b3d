/*
 * Lays out a detail screen in a constrained box: a backdrop sized from the available width, a
 * scrolling column whose sheet overlaps it, then a gradient scrim and a back button. One
 * ScrollState links them: the Column scrolls with it, and ParallaxOffsetLambda reads it in the
 * backdrop's graphics layer to shift and fade the image. The caller fills the metadata, actions
 * and footer slots. The actions FocusRequester is shared by the actions slot and the back button's
 * down-focus target. Later children paint over earlier ones, so the order of the four top-level
 * calls sets the layering.
 */
package app.browse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.AppColors
import app.animation.LocalItemSize
import app.components.BackButton
import app.components.ExpandableDescription
import app.components.HeroBackdrop

/** Hero backdrop with parallax, a scrolling details sheet, a top scrim and a back button. */
@Composable
fun BoxWithConstraintsScope.ChannelCardContent(
    backdropItems: List<Any>,
    title: String,
    onBack: () -> Unit,
    horizontalPadding: Dp,
    wide: Boolean,
    focusBackToActions: Boolean,
    eyebrow: String,
    metadata: @Composable () -> Unit,
    description: String?,
    actions: @Composable (FocusRequester) -> Unit,
    actionsFocusRequester: FocusRequester,
    footer: @Composable ColumnScope.() -> Unit,
) {
    // Backdrop height is 58% of the available width; 600.dp wide gives 348.dp, and the sheet's top
    // spacer is derived from it.
    val schedOverlayHeight = maxWidth * 0.58f
    val scrollState = rememberScrollState()
    val heroPx = with(LocalDensity.current) { schedOverlayHeight.toPx() }
    // Clamped to at least 1f because ParallaxOffsetLambda divides the scroll offset by this value
    // for the fade, so a zero width would otherwise divide by zero.
    val schedTimeFontSize = if (heroPx < 1f) 1f else heroPx
    val itemSize = LocalItemSize.current
    // Maps the item size's ordinal to how far the backdrop moves per scrolled pixel: ordinal 0
    // keeps it fixed, and ordinal 2 moves it 0.4 px per px; any ordinal above 2 throws.
    val parallaxFactor = when (itemSize.ordinal) {
        0 -> 0f
        1 -> 0.2f
        2 -> 0.4f
        else -> throw NoWhenBranchMatchedException()
    }
    // Remembered so one layer block is reused across recompositions; it reads scrollState.value
    // inside the layer, so scrolling updates only the layer, and a new block is built only when a
    // key changes.
    val parallax = remember(scrollState, parallaxFactor, itemSize, schedTimeFontSize) {
        ParallaxOffsetLambda(scrollState, parallaxFactor, itemSize, schedTimeFontSize)
    }
    // Composed first so the sheet, scrim and back button paint over it.
    HeroBackdrop(
        backdropItems,
        title,
        Modifier
            .fillMaxWidth()
            .height(schedOverlayHeight)
            .graphicsLayer(parallax),
    )
    Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
        // Lets the sheet overlap the bottom of the hero
        Spacer(Modifier.height(schedOverlayHeight - 96.dp))
        // The sheet has rounded top corners, the surface background and wider item spacing in wide
        // mode.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(AppColors.Surface)
                .padding(horizontal = horizontalPadding, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(if (wide) 18.dp else 14.dp),
        ) {
            Text(
                eyebrow,
                color = AppColors.Accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            // The title allows two lines, and wide layouts use the larger display style.
            Text(
                title,
                color = AppColors.TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = if (wide) MaterialTheme.typography.displayMedium else MaterialTheme.typography.headlineMedium,
            )
            metadata()
            // A null, empty or whitespace-only description renders nothing.
            if (!description.isNullOrBlank()) {
                // Wide layouts show at most five lines cut with an ellipsis, and narrow ones hand
                // off to ExpandableDescription.
                if (wide) {
                    Text(
                        description,
                        color = AppColors.TextSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else {
                    ExpandableDescription(description)
                }
            }
            // The requester is handed to the slot so the caller can attach it to an action, and
            // the back button uses the same requester as its down target.
            actions(actionsFocusRequester)
            footer()
        }
    }
    // Top scrim behind the back button
    Box(
        Modifier
            .fillMaxWidth()
            .height(64.dp)
            .align(Alignment.TopStart)
            .background(Brush.verticalGradient(0f to Color(0xB30B0D12), 1f to Color.Transparent))
    )
    // Composed last so it sits above the scrim and the scrolling content.
    BackButton(
        onBack,
        Modifier
            .align(Alignment.TopStart)
            .statusBarsPadding()
            .padding(start = horizontalPadding, top = 8.dp)
            .then(
                if (wide && focusBackToActions) {
                    // In wide mode with focusBackToActions set, pressing down on the back button
                    // moves focus to the actions requester.
                    Modifier.focusProperties { down = actionsFocusRequester }
                } else {
                    Modifier
                }
            ),
    )
}
