@file:JvmName("MyListRepositoryKt")

package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * On-device "my list" (bookmarks). A DataStore (modern SharedPreferences) file; a corrupted file is
 * replaced with empty preferences rather than crashing the app.
 */
internal val Context.myListDataStore by preferencesDataStore(
    name = "my_list",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
)

/** LambdaDispatcher case 0: empty preferences in place of a corrupt file. */
internal fun createEmptyPreferences(e: CorruptionException): Preferences = emptyPreferences()
