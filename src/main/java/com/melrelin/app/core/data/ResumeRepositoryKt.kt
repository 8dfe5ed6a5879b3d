package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/** Resume positions for movies and series-episodes, stored in the "resume_positions" DataStore. */
internal val Context.resumeDataStore by preferencesDataStore(
    name = "resume_positions",
    // A corrupt file is replaced by empty preferences.
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** Legacy key format: pos_<digits>, no account namespace. */
internal val LEGACY_KEY = Regex("^pos_\\d+$")

/** LambdaDispatcher case 1: the resume positions' corruption handler. */
internal fun recoverResumeFromCorruption(e: CorruptionException): Preferences = emptyPreferences()
