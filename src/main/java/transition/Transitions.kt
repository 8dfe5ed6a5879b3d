/*
 * DEFAULT is one shared Coil crossfade factory with its default settings.
 */
package transition

import coil.transition.CrossfadeTransition
import coil.transition.Transition

object Transitions {
    val DEFAULT: Transition.Factory = CrossfadeTransition.Factory()
}
