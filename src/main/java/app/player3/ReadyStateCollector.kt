package app.player3

import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.TapAction

/** Runs the tap detector on the pointer scope and forwards taps to [action]. */
class ReadyStateCollector(private val action: () -> Unit, private val mode: Int) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        when (mode) {
            // The two modes differ only in the TapAction mode they pass, 6 or 7.
            0 -> s.w1_2.d(scope, TapAction(action, 6))
            else -> s.w1_2.d(scope, TapAction(action, 7))
        }
    }
}
