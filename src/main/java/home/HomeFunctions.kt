/*
 * One function class covers several row filters and mappers and picks its behaviour from a kind
 * code. The view-model constructor turns scored entries into novelty rows that carry the time each
 * title was added. releaseYear extracts a year from the release date, or failing that from the
 * title.
 */
package home

import app.home.BrowseViewModel
import app.home.NoveltyRow
import app.home.RatedItem
import com.melrelin.app.core.data.StoreItem

/**
 * The one-argument filters and mappers of the home rows and the storefront spotlight, chosen by
 * [kind]; the view-model form maps a scored entry to its dated row.
 */
class HomeFunctions private constructor(private val kind: Int, private val viewModel: BrowseViewModel?) : (Any?) -> Any? {
    constructor(kind: Int) : this(kind, null)

    /**
     * Kind -1 matches no listed case, so entries fall to the else branch, which uses this view
     * model.
     */
    constructor(viewModel: BrowseViewModel) : this(-1, viewModel)

    override fun invoke(value: Any?): Any? = when (kind) {
        // Top 10 takes rated titles only.
        2 -> (value as RatedItem).rating > 0.0
        // One entry per title, movie and series alike.
        3 -> (value as RatedItem).item.title.trim().lowercase()
        // Unwraps the store item from its score.
        4 -> (value as RatedItem).item
        // New releases skip titles that can't be opened.
        5 -> (value as RatedItem).item.available
        // Spotlight: (category id, poster) of a prefetched (category id, poster, item) triple.
        27 -> (value as Triple<*, *, *>).let { if (it.first == null) null else Pair(it.first, it.second) }
        28 -> (value as Triple<*, *, *>).third
        // Both conditions are needed: the item must be available and have a non-blank poster URL;
        // a null URL counts as blank.
        29 -> (value as StoreItem).available && !(value.posterUrl.isNullOrBlank())
        else -> {
            val item = (value as RatedItem).item
            // 0 when neither the release date nor the title yields a year.
            val year = releaseYear(item)
            // Titles missing from addedAt get 0. The date label falls back to the year: no date
            // plus the title "Dune (2021)" shows "2021", and "0" is shown when no year is found.
            NoveltyRow(item, viewModel!!.addedAt[Pair(item.kind, item.id)] ?: 0L, item.releaseDate ?: year.toString(), year)
        }
    }

    companion object {
        /**
         * Only the first four characters of a release date are parsed, so "2019-05-01" gives 2019
         * while "May 2019" falls through to the title. In the title, the first four digits inside
         * parentheses are used.
         */
        private val TITLE_YEAR = Regex("""\((\d{4})\)""")

        /** Year of the release date, else a "(2019)" in the title, else 0. */
        fun releaseYear(item: StoreItem): Int =
            item.releaseDate?.trim()?.take(4)?.toIntOrNull()
                ?: TITLE_YEAR.find(item.title)?.groupValues?.get(1)?.toIntOrNull()
                ?: 0
    }
}
