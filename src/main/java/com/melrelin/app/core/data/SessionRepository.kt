/*
 * Keeps the stored username and password in a shared-preferences file that is opened lazily on
 * first access. load, save and clear do their file work on the IO dispatcher and update the
 * session StateFlow afterwards, so collectors only see the new state after the write has been
 * queued. The entitlement flag lives only in memory: setEntitlement changes it and clear resets it
 * to null, and it is never written to prefs.
 */
package com.melrelin.app.core.data

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Persists the IPTV credentials encrypted at rest via EncryptedSharedPreferences.
 * Exposes a StateFlow so the UI can react to authentication changes.
 *
 * If the encrypted prefs cannot be opened, the prefs file is deleted and opening
 * is retried once; if that fails too, plain shared preferences are used.
 */
class SessionRepository(context: Context) {

    private val appContext = context.applicationContext

    /**
     * The lazy property defers the key creation and file decryption in initPrefs until the first
     * load, save or clear, so building the repository costs nothing.
     */
    private val prefs: SharedPreferences by lazy { initPrefs() }

    /**
     * Any exception from master-key creation or from opening the file becomes null, which tells
     * initPrefs to attempt recovery.
     */
    private fun createEncryptedPrefs(): SharedPreferences? = runCatching {
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        EncryptedSharedPreferences.create(
            appContext,
            FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }.getOrNull()

    private fun deletePrefsFile() {
        runCatching {
            // This builds the standard shared_prefs location as a sibling of filesDir. Any failure
            // to delete is swallowed, and the retry that follows runs regardless.
            File(appContext.filesDir.parentFile, "shared_prefs/$FILE_NAME.xml").delete()
        }
    }

    /**
     * The fallback uses a different file name, so plain values never mix with the encrypted file,
     * and data saved in one is not visible in the other.
     */
    private fun initPrefs(): SharedPreferences {
        var prefs = createEncryptedPrefs()
        if (prefs == null) {
            deletePrefsFile()
            prefs = createEncryptedPrefs()
        }
        return prefs
            ?: appContext.getSharedPreferences(FALLBACK_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The StateFlow starts as null until load runs, so an observer cannot tell "not loaded yet"
     * apart from "no credentials stored".
     */
    private val _session = MutableStateFlow<Session?>(null)
    val session: StateFlow<Session?> = _session.asStateFlow()

    private val _hasEntitlement = MutableStateFlow<Boolean?>(null)
    val hasEntitlement: StateFlow<Boolean?> = _hasEntitlement

    fun current(): Session? = _session.value

    suspend fun load(): Session? = withContext(Dispatchers.IO) {
        val u = prefs.getString(KEY_USER, null)
        val p = prefs.getString(KEY_PASS, null)
        // A session exists only when both keys are present. A stored username without a password
        // reads as no session.
        val s = if (u != null && p != null) Session(u, p) else null
        _session.value = s
        s
    }

    suspend fun save(session: Session) = withContext(Dispatchers.IO) {
        // apply() queues the disk write asynchronously, and the StateFlow is updated right after
        // without waiting for it to finish.
        prefs.edit().putString(KEY_USER, session.username).putString(KEY_PASS, session.password).apply()
        _session.value = session
    }

    /**
     * Clearing wipes every key in the prefs file and resets both flows to null.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        prefs.edit().clear().apply()
        _session.value = null
        _hasEntitlement.value = null
    }

    /**
     * A null value puts the entitlement back in its unknown state.
     */
    fun setEntitlement(v: Boolean?) {
        _hasEntitlement.value = v
    }

    internal companion object {
        const val FILE_NAME = "drop_session"
        const val KEY_USER = "username"
        const val KEY_PASS = "password"
        const val FALLBACK_FILE_NAME = "drop_session_plain"

        /** ProviderThunk case 0: opens the prefs for [repository]'s lazy property. */
        fun provideValue(repository: SessionRepository): SharedPreferences = repository.initPrefs()
    }
}
