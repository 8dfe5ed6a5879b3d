/*
 * Keeps a play history for each account in a preferences DataStore. Each account's list is one
 * JSON string, read and written through StoreItemJson. The items flow reads that string; record
 * and clear edit only the current account's entry, and purgeLegacy drops the old shared key.
 */
package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Watched titles, stored in the "watch_history" DataStore; a corrupt file is replaced by empty preferences. */
@Suppress("UNCHECKED_CAST")
private val Context.watchHistoryDataStore by preferencesDataStore(
    name = "watch_history",
    corruptionHandler = ReplaceFileCorruptionHandler(LambdaDispatcher(3) as (CorruptionException) -> Preferences),
)

/** LambdaDispatcher case 3: the watch history's corruption handler. */
internal fun recoverWatchHistoryFromCorruption(e: CorruptionException): Preferences = emptyPreferences()

/**
 * Titles the user played, newest first, kept per account like [MyListRepository]. An item's resumeId
 * (else its id) is the stream whose resume position continue-watching reads.
 */
class WatchHistoryRepository(
    context: Context,
    private val sessions: SessionRepository,
) {
    // The application context outlives any screen, so holding it here does not keep an activity
    // alive.
    private val appContext = context.applicationContext

    /** The current account's history, re-emitted on change. */
    val items: Flow<List<StoreItem>> = appContext.watchHistoryDataStore.data.map { prefs ->
        StoreItemJson.decode(prefs[key()])
    }

    // The key is evaluated at each flow emission and each edit, so it follows whichever session is
    // current at that moment. User tv1 maps to "items_tv1", and with no session the key is
    // "items_", which is not the "items" key that purgeLegacy removes.
    private fun key() = stringPreferencesKey("items_${sessions.current()?.username.orEmpty()}")

    /** Puts [item] first, replacing an earlier entry of the same id and kind. */
    suspend fun record(item: StoreItem) {
        // The key is fixed before the edit, so a session switch during the suspending edit cannot
        // make the read and the write use different accounts.
        val key = key()
        appContext.watchHistoryDataStore.edit { prefs ->
            val rest = StoreItemJson.decode(prefs[key]).filterNot { it.id == item.id && it.kind == item.kind }
            // Recording item 42 of one kind over the list [7, 42, 9] stores [42, 7, 9]: the old
            // entry is dropped and the new one goes first.
            prefs[key] = StoreItemJson.encode(listOf(item) + rest)
        }
    }

    /** Clears the current account's history only. */
    suspend fun clear() {
        val key = key()
        appContext.watchHistoryDataStore.edit { it.remove(key) }
    }

    /** Removes the legacy, account-less history key. */
    suspend fun purgeLegacy() {
        appContext.watchHistoryDataStore.edit { it.remove(stringPreferencesKey("items")) }
    }
}
