/*
 * One function class whose kind picks the behaviour. Kind 2 turns a card tap into a call of owner
 * with the bound item; any other kind throws IllegalStateException naming the kind.
 */
package ui

import com.melrelin.app.core.data.StoreItem

/**
 * Merged app lambda. Kind 2 is the tap handler of a StoreItem card: the tap (its offset is not
 * used) opens [item] through the card's click callback [owner].
 */
class PlaylistLoader(val kind: Int, val owner: Any?, val item: StoreItem) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 is ignored, and the result is whatever owner returns.
        2 -> (owner as (StoreItem) -> Any?)(item)
        else -> throw IllegalStateException("PlaylistLoader kind $kind")
    }

    /**
     * BackgroundJob's variant 7 calls this; the app doesn't launch that variant and no kind that
     * loads a playlist is known, so every kind throws, as invoke does for a kind it lacks.
     */
    suspend fun loadPlaylist(): Any? = throw IllegalStateException("PlaylistLoader kind $kind")
}
