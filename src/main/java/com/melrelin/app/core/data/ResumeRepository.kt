package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Remembered playback positions, keyed by stream id and shared by movies and series-episodes.
 * Keys are namespaced per account ("pos_<username>_<streamId>") so one login never sees
 * (and could overwrite) another's resume positions.
 */
class ResumeRepository(
    context: Context,
    private val sessions: SessionRepository,
) {
    private val appContext = context.applicationContext

    /** Per-account key namespace; empty when no session is active. */
    private fun account(): String = sessions.current()?.username.orEmpty()
    /**
     * The account is read from the current session on every call; with no session the key becomes
     * pos__<id>.
     */
    private fun key(streamId: Int) = longPreferencesKey("${prefix()}$streamId")
    private fun prefix() = "pos_${account()}_"

    /** Every saved position for the current account, as streamId → ms. */
    suspend fun all(): Map<Int, Long> {
        // Computed once so the filter and the strip use the same account for the whole read.
        val prefix = prefix()
        // Only this account's keys count. A tail that isn't an Int, a non-Long value, or a
        // position of zero or less is skipped, so pos_bob_42=90000 yields 42 → 90000.
        return appContext.resumeDataStore.data.first().asMap().entries.mapNotNull { (k, v) ->
            if (!k.name.startsWith(prefix)) return@mapNotNull null
            val id = k.name.removePrefix(prefix).toIntOrNull() ?: return@mapNotNull null
            val ms = v as? Long ?: return@mapNotNull null
            if (ms > 0L) id to ms else null
        }.toMap()
    }

    /** Clears every saved resume position for the CURRENT account;
     *  namespaced per account so one login never clears another's. */
    suspend fun clear() {
        val prefix = prefix()
        // Only keys whose tail is a stream id, as in all(): another account's "pos_<name>_<more>_<id>" stays.
        appContext.resumeDataStore.edit { it.asMap().keys.filter { k -> k.name.startsWith(prefix) && k.name.removePrefix(prefix).toIntOrNull() != null }.forEach(it::minusAssign) }
    }

    /**
     * Returns 0 when nothing is saved, matching all(), which also leaves out zero positions.
     */
    suspend fun position(streamId: Int): Long =
        appContext.resumeDataStore.data.map { it[key(streamId)] ?: 0L }.first()

    /** Removes EVERY pos_<digits> entry regardless of current account — the legacy keys without an
     *  account namespace. Per-account keys (pos_<username>_<id>) never match ^pos_\d+$, so this
     *  deletes only the old format. */
    suspend fun purgeLegacy() {
        appContext.resumeDataStore.edit { prefs ->
            prefs.asMap().keys.filter { LEGACY_KEY.matches(it.name) }.forEach(prefs::minusAssign)
        }
    }

    suspend fun remove(streamId: Int) {
        appContext.resumeDataStore.edit { it.remove(key(streamId)) }
    }

    suspend fun save(streamId: Int, positionMs: Long) {
        appContext.resumeDataStore.edit { it[key(streamId)] = positionMs }
    }
}
