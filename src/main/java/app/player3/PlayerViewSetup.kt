package app.player3

import android.content.Context
import androidx.media3.ui.PlayerView

/** Mode 0 builds the player view for a context; any other mode rebinds an existing view to the player. */
class PlayerViewSetup(private val viewModel: PlayerViewModel, private val mode: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                // Mode 0 needs a Context argument; any other type throws ClassCastException.
                val context = arg as Context
                val view = PlayerView(context)
                view.setUseController(false)
                view.setShowBuffering(0)
                view.setPlayer(viewModel.player)
                view
            }
            else -> {
                // This branch returns Unit, not the view, and expects an existing PlayerView.
                val view = arg as PlayerView
                view.setPlayer(viewModel.player)
                Unit
            }
        }
    }
}
