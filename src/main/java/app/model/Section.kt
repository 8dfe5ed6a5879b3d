/*
 * Pairs each app section with the string resource of its tab label.
 */
package app.model

import com.melrelin.app.R

/** The app's sections, in the order of the TV top bar, each with its tab label. */
enum class Section(val labelRes: Int) {
    INICIO(R.string.tab_home),
    AOVIVO(R.string.tab_live),
    FILMES(R.string.tab_movies),
    SERIES(R.string.tab_series),
    FAVORITOS(R.string.tab_favorites),
}
