package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * A corrupt settings file is replaced with empty preferences, so every setting falls back to its
 * default instead of failing to read.
 */
private val Context.settingsDataStore by preferencesDataStore(
    name = "settings",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)

private val REDUCE_MOTION_KEY = booleanPreferencesKey("reduce_motion")
private val AUTOPLAY_KEY = booleanPreferencesKey("autoplay")
private val SUBTITLES_KEY = booleanPreferencesKey("subtitles")
private val QUALITY_KEY = stringPreferencesKey("quality")
