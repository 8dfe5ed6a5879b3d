/*
 * Packs many small one-argument callbacks into one class: the constructor's caseIndex picks a
 * branch in invoke. Each branch casts the untyped argument to the type it expects, then either
 * returns a value or changes the builder it was handed. The branches cover DataStore corruption
 * handlers, navigation option, pop-up and argument builders, graphics-layer settings, an item key
 * and a grid span. An argument of the wrong type for the chosen index throws ClassCastException.
 */
package com.melrelin.app.core.data

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

import h1.a

import app.guide.n_2

import app.store2.i_2

import x.b_2

/**
 * Shared implementation of several single-argument lambdas, selected by [caseIndex].
 */
class LambdaDispatcher(
    private val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Builder branches end in an assignment or call, so they yield Unit; only the value branches
     * give a useful result.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 3 each forward the CorruptionException to a separate function and return
            // whatever it builds.
            0 -> createEmptyPreferences(p1 as CorruptionException)
            1 -> recoverResumeFromCorruption(p1 as CorruptionException)
            2 -> recoverSettingsFromCorruption(p1 as CorruptionException)
            3 -> recoverWatchHistoryFromCorruption(p1 as CorruptionException)
            4 -> {
                p1 as NavOptionsBuilder
                // Pops back to the home route while saving its state, reuses a copy already on
                // top, and restores saved state, so moving between top-level screens keeps each
                // one's state instead of stacking duplicates.
                p1.popUpTo("home") { saveState = true }
                p1.launchSingleTop = true
                p1.restoreState = true
            }
            5 -> {
                p1 as PopUpToBuilder
                p1.saveState = true
            }
            6 -> {
                p1 as NavOptionsBuilder
                // Pops up to destination id 0, that entry included, before navigating, and opens
                // the target as single top.
                p1.popUpTo(0) {
                    inclusive = true
                }
                p1.launchSingleTop = true
            }
            7 -> {
                p1 as NavOptionsBuilder
                p1.launchSingleTop = true
            }
            8 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
            }
            // Returns the argument unchanged, only cast to Int.
            9 -> p1 as Int
            10 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.IntType
                // A default makes the argument optional in the route; when it is left out the
                // screen receives -1.
                p1.defaultValue = -1
            }
            11 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.StringType
            }
            12 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.IntType
            }
            13 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.StringType
            }
            14 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.IntType
            }
            15 -> {
                p1 as NavArgumentBuilder
                p1.type = NavType.StringType
                // A default also makes this string argument optional.
                p1.defaultValue = ""
            }
            16 -> {
                p1 as NavOptionsBuilder
                // Removing the splash entry itself means Back from the next screen does not return
                // to it.
                p1.popUpTo("splash") { inclusive = true }
            }
            17 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
            }
            18 -> {
                p1 as NavOptionsBuilder
                p1.launchSingleTop = true
            }
            19 -> {
                p1 as NavOptionsBuilder
                p1.launchSingleTop = true
            }
            20 -> {
                p1 as NavOptionsBuilder
                // Same pattern for login: once passed, it leaves the back stack.
                p1.popUpTo("login") { inclusive = true }
            }
            21 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
            }
            22 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo(0) {
                    inclusive = true
                }
                p1.launchSingleTop = true
            }
            23 -> {
                p1 as PopUpToBuilder
                p1.inclusive = true
            }
            24 -> {
                p1 as GraphicsLayerScope
                // Cases 24, 26 and 27 differ only in the constant passed to a.
                p1.a(0.24f)
            }
            25 -> {
                // Builds a key from the kind's name and the id, e.g. kind MOVIE with id 42 gives
                // "MOVIE_42".
                p1 as StoreItem
                "${p1.kind.name}_${p1.id}"
            }
            26 -> {
                p1 as GraphicsLayerScope
                p1.a(0.5f)
            }
            27 -> {
                p1 as GraphicsLayerScope
                p1.a(0.92f)
            }
            28 -> {
                p1 as n_2
                p1.a ?: p1.b
            }
            else -> {
                // Any index not listed above, negatives included, lands here and uses the grid's
                // maxLineSpan.
                p1 as LazyGridItemSpanScope
                b_2(i_2.c(p1.maxLineSpan))
            }
        }
    }
    
}
