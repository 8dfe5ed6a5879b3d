/*
 * Maps each Section to exactly one callback; the when is an exhaustive expression, so a new
 * Section constant fails to compile until it is handled here.
 */
package app.ui

import app.model.Section

/** Runs the callback of this section: home, guide (live), movies, series or favorites. */
fun Section.navigate(
    onHome: () -> Unit,
    onGuide: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onFavorites: () -> Unit,
) = when (this) {
    Section.INICIO -> onHome()
    Section.AOVIVO -> onGuide()
    Section.FILMES -> onMovies()
    Section.SERIES -> onSeries()
    Section.FAVORITOS -> onFavorites()
}
