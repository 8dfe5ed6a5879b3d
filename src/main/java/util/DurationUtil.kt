/*
 * Returns the SavedStateRegistryOwner set on view or its nearest ancestor, or null if none.
 */
package util

import android.view.View
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object DurationUtil {
    fun findStateOwner(view: View) = view.findViewTreeSavedStateRegistryOwner()
}
