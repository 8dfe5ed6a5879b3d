/*
 * Bridges a composable method to the raw four-argument function that navigation-compose invokes,
 * by wrapping the call in a composable lambda and running that lambda with the passed composer.
 */
package callbacks

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * A destination's content in source form. navigation-compose calls it as the erased Function4
 * (scope, entry, composer, changed), which reaches the composable [invoke].
 */
interface RouteContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry)

    /**
     * p3 is the Composer and p4 holds the caller's changed flags. Those flags are not forwarded: 0
     * is passed instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val content: @Composable () -> Unit = { invoke(p1 as AnimatedContentScope, p2 as NavBackStackEntry) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3 as Composer, 0)
        return Unit
    }
}
