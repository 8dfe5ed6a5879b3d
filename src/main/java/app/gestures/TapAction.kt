/*
 * Adapts a no-argument action to the one-argument tap callback that a tap detector calls.
 */
package app.gestures

/** onTap of a tap detector: every variant (6, 7) runs [action], whatever the tap's position. */
class TapAction(private val action: () -> Unit, private val variant: Int) : (Any?) -> Unit {
    override fun invoke(position: Any?) {
        action()
    }
}
