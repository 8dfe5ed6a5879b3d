/*
 * Groups a repository accessor with three composables that take a Composer and a changed mask as
 * plain parameters. Each builds its UI as a composable lambda, casts that lambda to a function of
 * composer and int, and calls it with the caller's composer, so the UI joins the caller's
 * composition. The changed mask passed on is always 0. Callbacks typed to return Any? are wrapped
 * in lambdas that drop their result, so they fit the Unit-returning click parameters.
 */
package app.player2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.browse.CategoryCard
import app.di.ServiceLocator
import app.theme.StoreColors
import app.theme.TextPrimary
import com.melrelin.app.R
import com.melrelin.app.core.data.AuthRepository

/** Holder under another name for the service locator's repositories and a few app composables. */
object ComposeUtils {
    /**
     * Hands straight on to the service locator on every call, so the locator alone decides whether
     * callers share one repository instance.
     */
    fun authRepository(context: Context): AuthRepository = ServiceLocator.authRepository(context)

    /** The live row's header in compiled form: "Ao vivo" and, with [showGuide], a button to the guide. */
    @JvmStatic
    fun LiveTabHeader(showGuide: Boolean, onOpenGuide: () -> Any?, composer: Composer, changed: Int) {
        // The header is built as a composable lambda so it can be invoked below with the composer
        // that was passed in explicitly.
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(R.string.tab_live), color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                // The guide button exists only while showGuide is true; otherwise the row holds
                // just the title, pushed to the start by SpaceBetween.
                if (showGuide) TextButton({ onOpenGuide() }) { Text(stringResource(R.string.guide_title)) }
            }
        }
        // The lambda is run with the caller's composer and a changed mask of 0, whatever changed
        // value came in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A form's submit button in compiled form: [label], [enabled], focused through [focusRequester]. */
    @JvmStatic
    fun SubmitButton(label: String, enabled: Boolean, focusRequester: FocusRequester, onClick: () -> Any?, composer: Composer, changed: Int) {
        // focusRequester is attached after fillMaxWidth, so a form can move focus onto this button
        // by requesting it; enabled false keeps the button from taking clicks.
        val content: @Composable () -> Unit = {
            Button({ onClick() }, Modifier.fillMaxWidth().focusRequester(focusRequester), enabled) { Text(label) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A category tile of the storefront grid in compiled form: name and title count; a click hands
     * on to [onClick]. Bit 3 of [default] takes the plain modifier.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CategoryCard(card: CategoryCard, isSeries: Boolean, onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int, default: Int) {
        // Infix and binds tighter than !=, so this reads (default and 8) != 0; with default 8 or
        // 12 the plain Modifier is used, and with default 0 or 4 the passed modifier is used.
        val shown = if (default and 8 != 0) Modifier else modifier
        val content: @Composable () -> Unit = {
            Surface({ onClick() }, shown, shape = RoundedCornerShape(12.dp), color = Color(0x1FFFFFFF)) {
                Column(Modifier.padding(16.dp)) {
                    // Long category names wrap to at most two lines and are cut off beyond that.
                    Text(card.name, color = StoreColors.textPrimary, style = MaterialTheme.typography.titleMedium, maxLines = 2)
                    // The count both picks the plural form and is formatted into it, so a card
                    // with 1 title and one with 5 titles get different wording from the same
                    // resource.
                    Text(pluralStringResource(R.plurals.search_titles_count, card.count, card.count), color = StoreColors.textSecondary, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
