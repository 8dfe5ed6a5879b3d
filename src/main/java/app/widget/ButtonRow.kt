package app.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store2.ComposableOuterStateLambda

/** A row holding one card's content. */
@Composable
fun ButtonRow(modifier: Modifier, content: ComposableOuterStateLambda) {
    // Called as the class, not as a function value: a class that is a composable function type
    // gets no erased Function2 bridge from the compiler.
    Row(modifier) { content.invoke() }
}
