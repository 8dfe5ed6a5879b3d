package app.di

import android.content.Context
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.WatchHistoryRepository
import com.melrelin.app.core.data.XtreamApi

/** The settings view model's name for the service locator. */
typealias RepositoryFactory = ServiceLocator

fun ServiceLocator.settings(context: Context): SettingsRepository = settingsRepository(context)

fun ServiceLocator.session(context: Context): SessionRepository = sessionRepository(context)

fun ServiceLocator.api(): XtreamApi = xtreamApi()

fun ServiceLocator.resume(context: Context): ResumeRepository = resumeRepository(context)

fun ServiceLocator.watchHistory(context: Context): WatchHistoryRepository = watchHistoryRepository(context)
