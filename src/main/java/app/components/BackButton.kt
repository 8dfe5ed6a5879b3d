/*
 * Draws a 44 dp circular surface that runs onBack when pressed, with the shared back icon as its
 * content.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.browse.ActionButtonsContent

/** Round back button; its icon (described "Voltar") is ActionButtonsContent.BackButton. */
@Composable
fun BackButton(onBack: () -> Unit, modifier: Modifier) {
    Surface(
        onClick = onBack,
        shape = CircleShape,
        color = Color(0xD10C0E13),
        modifier = modifier.size(44.dp),
    ) {
        // The icon lambda is called directly with the current composer and a changed value of 0.
        ActionButtonsContent.BackButton.invoke(currentComposer, 0)
    }
}
