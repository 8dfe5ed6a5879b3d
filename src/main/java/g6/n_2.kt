/*
 * Pauses a media player each time the observed lifecycle reaches ON_STOP; every other lifecycle
 * event is ignored.
 */
package g6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player

/** Merged lifecycle observers; kind 2 pauses [player] when the screen stops. */
class n_2(private val player: Any?, private val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The cast throws if player is null or not a Player.
        if (event == Lifecycle.Event.ON_STOP) (player as Player).pause()
    }
}
