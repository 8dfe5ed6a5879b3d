package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * "My list": favourites the user bookmarked, persisted on the device. Items are kind-discriminated so a
 * film and a series with the same numeric id never collide. The list is keyed by the logged-in account.
 */
class MyListRepository(
    context: Context,
    private val sessions: SessionRepository,
) {
    private val appContext = context.applicationContext

    /** The current account's bookmarked items, re-emitted on change. */
    val items: Flow<List<StoreItem>> = appContext.myListDataStore.data.map { prefs ->
        StoreItemJson.decode(prefs[key()])
    }

    private fun account(): String = sessions.current()?.username.orEmpty()

    /** Per-account key, so two accounts on one device keep separate lists. */
    private fun key() = stringPreferencesKey("items_${account()}")

    /** True when [id]/[kind] is on the list. */
    suspend fun contains(id: Int, kind: StoreKind): Boolean =
        items.first().any { it.id == id && it.kind == kind }

    /** Removes the legacy, account-less list key. */
    suspend fun purgeLegacy() {
        // Current keys always carry the "items_" prefix, so removing "items" never touches a
        // per-account list.
        appContext.myListDataStore.edit { it.remove(stringPreferencesKey("items")) }
    }

    /** Bookmark [item] for the current account, or remove the entry if it is already bookmarked. */
    suspend fun toggle(item: StoreItem) {
        // The key is resolved once, before the edit, so the read and the write below target the
        // same account.
        val key = key()
        // Read, toggle and write run inside one edit transaction, so concurrent toggles cannot
        // overwrite each other.
        appContext.myListDataStore.edit { prefs ->
            val current = StoreItemJson.decode(prefs[key])
            val updated = if (current.any { it.id == item.id && it.kind == item.kind }) {
                // Removes every entry matching both id and kind, duplicates included.
                current.filterNot { it.id == item.id && it.kind == item.kind }
            } else {
                current + item
            }
            prefs[key] = StoreItemJson.encode(updated)
        }
    }
}
