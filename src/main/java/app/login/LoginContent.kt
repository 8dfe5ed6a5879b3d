/*
 * Lays out the login screen inside a BoxWithConstraints scope. It chooses between a stacked,
 * scrollable column and a two-pane hero and form row, based on the wide flag and the measured
 * width. The caller invokes the instance like a function, passing the constraints scope. The form
 * reads uiState.value during composition, so changes to that MutableState recompose it. The view
 * model is passed to the form unchanged.
 */
package app.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.brand.BrandLogo
import app.components.LoginForm
import app.components.LoginHeroPanel
import app.theme.WideScreenVerticalPadding

class LoginContent(
    private val wide: Boolean,
    private val padding: Dp,
    private val  viewModel: LoginViewModel,
    private val uiState: MutableState<LoginUiState>
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
            // Narrow screens get a single scrollable column; otherwise a two-pane row.
            if (!wide && boxScope.maxWidth < 640.dp) {
                // Padding is applied after verticalScroll, so the insets and margins scroll along
                // with the content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .systemBarsPadding()
                        .padding(horizontal = padding, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The hero height is capped at 220dp here. In the row layout it fills the full
                    // height instead.
                    LoginHeroPanel(
                        Modifier.fillMaxWidth().heightIn(max = 220.dp),
                        true,
                    )
                    Spacer(Modifier.height(16.dp))
                    // Here both boolean flags are false and the width is capped at 520dp. The row
                    // layout passes wide and true instead, with a 600dp cap.
                    LoginForm(
                        uiState.value,
                        viewModel,
                        false,
                        false,
                        Modifier.fillMaxWidth().widthIn(max = 520.dp),
                    )
                }
            } else {
                // This column has no scroll, which keeps its height bounded. The weight(1f) row
                // below relies on that to take the height left after the logo row and spacer.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding()
                        .padding(
                            horizontal = padding,
                            vertical = if (wide) WideScreenVerticalPadding else 20.dp,
                        ),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        BrandLogo()
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 0.46 and 0.54 weights split the width left after the spacer. For
                        // example, a 1000dp row with the 48dp spacer leaves 952dp: about 438dp for
                        // the hero and 514dp for the form box.
                        LoginHeroPanel(Modifier.weight(0.46f).fillMaxHeight())
                        Spacer(Modifier.width(if (wide) 48.dp else 28.dp))
                        Box(
                            modifier = Modifier.weight(0.54f).fillMaxHeight(),
                            contentAlignment = Alignment.Center,
                        ) {
                            LoginForm(
                                uiState.value,
                                viewModel,
                                wide,
                                true,
                                Modifier.fillMaxWidth().widthIn(max = 600.dp).fillMaxHeight(),
                            )
                        }
                    }
                }
            }
    }
}
