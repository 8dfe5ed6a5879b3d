package app.melrelin.coroutines

import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for compose foundation's legacy text-field FlowCollector lambda (restarts the input
 * session when the focused state changes); the library does this work at run time.
 */
internal class FieldCollector(
    val fieldState: FieldState,
    val service: TextInputService,
    val processor: EditProcessor,
    val options: ImeOptions,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
