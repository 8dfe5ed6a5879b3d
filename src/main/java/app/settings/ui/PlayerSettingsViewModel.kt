/*
 * Holds the player settings screen's state. At construction it takes the settings, session, resume
 * and watch-history repositories and the API client from ServiceLocator. It turns the settings
 * flows into state flows within viewModelScope and exposes a refresh trigger and an event stream.
 * ClearUserDataAction and UpdateSettingAction act through these repositories, and clearing the
 * session emits on eventsFlow.
 */
package app.settings.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.c0_2
import androidx.lifecycle.viewModelScope
import app.di.ServiceLocator
import com.melrelin.app.core.data.ResumeRepository
import com.melrelin.app.core.data.SessionRepository
import com.melrelin.app.core.data.SettingsRepository
import com.melrelin.app.core.data.VideoQuality
import com.melrelin.app.core.data.WatchHistoryRepository
import com.melrelin.app.core.data.XtreamApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import r9.j0
import r9.m0_2

class PlayerSettingsViewModel constructor(
    app: Application
) : AndroidViewModel(app) {
    /**
     * Must stay above the stateIn properties, because Kotlin runs property initializers in
     * declaration order and those properties read settings.
     */
    val settings: SettingsRepository = run {
        val factory = ServiceLocator
        factory.settingsRepository(context = app)
    }

    val session: SessionRepository = run {
        val factory = ServiceLocator
        factory.sessionRepository(context = app)
    }

    val api: XtreamApi = ServiceLocator.xtreamApi()

    val resume: ResumeRepository = run {
        val factory = ServiceLocator
        factory.resumeRepository(context = app)
    }

    val watchHistory: WatchHistoryRepository = run {
        val factory = ServiceLocator
        factory.watchHistoryRepository(context = app)
    }

    /**
     * Until the settings flows emit, readers see false here, true for autoplay, false for
     * subtitles and AUTO for quality.
     */
    val reduceMotionState: StateFlow<Boolean> = settings.reduceMotion.stateIn(
        viewModelScope,
        m0_2.a(2),
        false,
    )

    val autoplayState: StateFlow<Boolean> = settings.autoplay.stateIn(
        viewModelScope,
        m0_2.a(2),
        true,
    )

    val subtitlesState: StateFlow<Boolean> = settings.subtitles.stateIn(
        viewModelScope, m0_2.a(2),
        false,
    )

    val qualityState: StateFlow<VideoQuality> = settings.quality.stateIn(
        viewModelScope,
        m0_2.a(2),
        VideoQuality.AUTO,
    )

    val refreshTrigger: MutableStateFlow<Int?> = MutableStateFlow(null)

    val refreshFlow: StateFlow<Int?> = refreshTrigger.asStateFlow()

    val eventsFlow: MutableSharedFlow<Unit> = j0.b(1, 5, null)

    /**
     * Same object as eventsFlow, so an emission on either reaches every collector of both.
     */
    val events: MutableSharedFlow<Unit> = eventsFlow

    init {
        viewModelScope.launch(block = c0_2(this, null, 24))
    }
}
