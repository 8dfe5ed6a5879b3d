/*
 * Disposes an effect by detaching a lifecycle observer from its owner and then releasing the media
 * player.
 */
package h6

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

/** Merged dispose actions; kind 2 removes [observer] from [owner] and releases [player]. */
class k_2(private val player: Any?, private val owner: Any?, private val observer: Any?, private val kind: Int) : DisposableEffectResult {
    /**
     * The observer is removed first so that a later ON_STOP cannot reach a player that has been
     * released. Each cast throws on null.
     */
    override fun dispose() {
        (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
        (player as Player).release()
    }
}
