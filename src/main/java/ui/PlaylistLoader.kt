package ui

import com.melrelin.app.core.data.StoreItem

/**
 * Merged app lambda. Kind 2 is the tap handler of a StoreItem card: the tap (its offset is not
 * used) opens [item] through the card's click callback [owner].
 */
class PlaylistLoader(val kind: Int, val owner: Any?, val item: StoreItem) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> (owner as (StoreItem) -> Any?)(item)
        else -> throw IllegalStateException("PlaylistLoader kind $kind")
    }
}
