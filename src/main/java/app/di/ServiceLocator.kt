/*
 * Builds the data layer lazily and shares it. Each accessor names its instance, and single creates
 * that instance on first use and returns the same object afterwards. Repositories that need the
 * network get the shared XtreamApi and SessionRepository through the same accessors, so one
 * session and one API client serve every repository of an Application.
 */
package app.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.melrelin.app.core.data.AuthRepository
import com.melrelin.app.core.data.CatalogRepository
import com.melrelin.app.core.data.EpgRepository
import com.melrelin.app.core.data.MyListRepository
import com.melrelin.app.core.data.PlansRepository
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SeriesRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.VodRepository
import com.melrelin.app.core.data.WatchHistoryRepository
import com.melrelin.app.core.data.XtreamApi
import com.melrelin.app.core.data.XtreamClientFactory

/**
 * Hands out the app's repositories and the provider API, each made once and shared. Instances
 * belong to the Application they were made for: a process has one, so each is made once per process
 * (under Robolectric every test's fresh Application gets fresh ones).
 *
 * The API base URL is the system property `drop.provider.url` when set, else the provider's host.
 */
object ServiceLocator {
    /**
     * The Application context the cached instances were made for.
     */
    private var app: Context? = null
    private val instances = HashMap<String, Any>()
    /**
     * Set from the Application's debuggable flag and passed to the API client when it is made.
     */
    private var debug = false

    /**
     * Synchronized so that concurrent first calls create a single instance. A non-null context of
     * a different Application, compared by identity, drops every cached instance, the API client
     * included. A null context keeps the current set.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun <T : Any> single(context: Context?, name: String, create: () -> T): T {
        val appContext = context?.applicationContext
        if (appContext != null && appContext !== app) {
            app = appContext
            debug = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            instances.clear()
        }
        // getOrPut runs create before storing, so a factory that itself calls single (auth needs
        // api and session) stores those first. The lock is re-entrant, so the nested call on the
        // same thread does not block.
        return instances.getOrPut(name, create) as T
    }

    /**
     * Takes no context, so it never resets the cache and reads the debug flag as last set.
     */
    fun xtreamApi(): XtreamApi = single(null, "api") {
        XtreamClientFactory.create(System.getProperty("drop.provider.url") ?: DEFAULT_BASE_URL, debug)
    }

    fun sessionRepository(context: Context): SessionRepository = single(context, "session") { SessionRepository(context) }

    fun authRepository(context: Context): AuthRepository =
        single(context, "auth") { AuthRepository(xtreamApi(), sessionRepository(context)) }

    fun catalogRepository(context: Context): CatalogRepository =
        single(context, "catalog") { CatalogRepository(xtreamApi(), sessionRepository(context)) }

    fun vodRepository(context: Context): VodRepository =
        single(context, "vod") { VodRepository(xtreamApi(), sessionRepository(context)) }

    fun seriesRepository(context: Context): SeriesRepository =
        single(context, "series") { SeriesRepository(xtreamApi(), sessionRepository(context)) }

    fun epgRepository(context: Context): EpgRepository =
        single(context, "epg") { EpgRepository(xtreamApi(), sessionRepository(context)) }

    fun plansRepository(context: Context): PlansRepository = single(context, "plans") { PlansRepository(xtreamApi()) }

    fun myListRepository(context: Context): MyListRepository =
        single(context, "myList") { MyListRepository(context, sessionRepository(context)) }

    fun resumeRepository(context: Context): ResumeRepository =
        single(context, "resume") { ResumeRepository(context, sessionRepository(context)) }

    fun watchHistoryRepository(context: Context): WatchHistoryRepository =
        single(context, "watchHistory") { WatchHistoryRepository(context, sessionRepository(context)) }

    fun settingsRepository(context: Context): SettingsRepository = single(context, "settings") { SettingsRepository(context) }

    private const val DEFAULT_BASE_URL = "https://api.stream-provider.example"
}
