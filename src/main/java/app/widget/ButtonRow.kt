package app.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A row holding one card's content. */
@Composable
fun ButtonRow(modifier: Modifier, content: @Composable () -> Unit) {
    Row(modifier) { content() }
}
