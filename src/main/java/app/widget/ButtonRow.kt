/*
 * Calls the content once inside a horizontal Row's scope, with the caller's modifier placed on the
 * Row.
 */
package app.widget

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.store2.ComposableOuterStateLambda

/**
 * A row holding one card's content. The content is taken as its class, so its composable invoke
 * runs as a member (a class can't stand in for a composable function type at run time).
 */
@Composable
fun ButtonRow(modifier: Modifier, content: ComposableOuterStateLambda) {
    Row(modifier) { content() }
}
