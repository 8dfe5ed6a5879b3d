/*
 * Stores player and motion settings in a Preferences DataStore named "settings" and exposes each
 * setting as a Flow. Each Flow maps the full preference snapshot to one value, falling back to a
 * default when the key is missing. Each setter writes a single key through an edit transaction,
 * after which every Flow reading that key emits again.
 */
package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate gives one DataStore per process for this name. On a corrupt file, the handler
 * replaces it with empty preferences, so every setting reads back as its default.
 */
private val Context.settingsDataStore by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)

/**
 * The key names are what is stored on disk, so renaming one orphans any value already saved under
 * the old name.
 */
private val REDUCE_MOTION_KEY = booleanPreferencesKey("reduce_motion")
private val AUTOPLAY_KEY = booleanPreferencesKey("autoplay")
private val SUBTITLES_KEY = booleanPreferencesKey("subtitles")
private val QUALITY_KEY = stringPreferencesKey("quality")

/** LambdaDispatcher case 2: the settings' corruption handler. */
internal fun recoverSettingsFromCorruption(e: CorruptionException): Preferences = emptyPreferences()

/** Player and motion settings; each reads its default until it is set. */
class SettingsRepository(context: Context) {
    // Using the application context ties the store to the process and not to a short-lived
    // component.
    private val store = context.applicationContext.settingsDataStore

    // The defaults differ by setting: autoplay reads true when unset, while reduceMotion and
    // subtitles read false.
    val reduceMotion: Flow<Boolean> = store.data.map { it[REDUCE_MOTION_KEY] ?: false }
    val autoplay: Flow<Boolean> = store.data.map { it[AUTOPLAY_KEY] ?: true }
    val subtitles: Flow<Boolean> = store.data.map { it[SUBTITLES_KEY] ?: false }

    /** A stored name that is no longer a VideoQuality reads as AUTO. */
    val quality: Flow<VideoQuality> = store.data.map { prefs ->
        VideoQuality.entries.firstOrNull { it.name == prefs[QUALITY_KEY] } ?: VideoQuality.AUTO
    }

    suspend fun setReduceMotion(value: Boolean) {
        store.edit { it[REDUCE_MOTION_KEY] = value }
    }

    suspend fun setAutoplay(value: Boolean) {
        store.edit { it[AUTOPLAY_KEY] = value }
    }

    suspend fun setSubtitles(value: Boolean) {
        store.edit { it[SUBTITLES_KEY] = value }
    }

    // The stored value is the enum's name. If that entry is later renamed, the old stored name no
    // longer matches, and quality reads as AUTO.
    suspend fun setQuality(value: VideoQuality) {
        store.edit { it[QUALITY_KEY] = value.name }
    }
}
