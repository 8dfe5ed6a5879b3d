/*
 * Static wrappers for looking up and setting a view tree's owners, plus a view model's coroutine
 * scope.
 */
package androidx.lifecycle

import android.view.View

/** Statics of ViewTreeLifecycleOwner, ViewTreeViewModelStoreOwner and ViewModel's scope. */
object m0_2 {
    /**
     * Searches the view, then its ancestors; returns null if none has an owner set.
     */
    fun g(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    fun m(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)

    fun h(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    fun k(viewModel: ViewModel) = viewModel.viewModelScope
}
