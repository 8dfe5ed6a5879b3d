/*
 * Extends ComposeNavigator with two steps: track gets an entry ready for a transition through the
 * navigator's state, and finish pops the stack back to an entry.
 */
package navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.ComposeNavigator

/**
 * ComposeNavigator.prepareForTransition(entry) of navigation-compose 2.8: the navigator's
 * NavigatorState.prepareForTransition (the state is protected in Navigator 2.7, so it is read
 * reflectively).
 */
fun ComposeNavigator.track(entry: NavBackStackEntry) {
    // The getter is looked up on every call. getDeclaredMethod throws NoSuchMethodException if
    // Navigator has no such method, and the result must be a NavigatorState or the cast fails.
    val getState = Navigator::class.java.getDeclaredMethod("getState").apply { isAccessible = true }
    (getState.invoke(this) as NavigatorState).prepareForTransition(entry)
}

/** ComposeNavigator.popBackStack(entry, savedState). */
fun ComposeNavigator.finish(entry: NavBackStackEntry, savedState: Boolean) = popBackStack(entry, savedState)
