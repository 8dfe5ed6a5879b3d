/*
 * Returns the given view parent's own parent, which is null at the top of the hierarchy.
 */
package app.view

import android.view.ViewParent

object ParentGetter: Function1<ViewParent, ViewParent?> {
    override fun invoke(p1: ViewParent): ViewParent? {
        return p1.parent
    }
}
