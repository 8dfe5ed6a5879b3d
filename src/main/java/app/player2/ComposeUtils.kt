package app.player2

import android.content.Context
import app.di.ServiceLocator
import com.melrelin.app.core.data.AuthRepository

/** Holder under another name for the service locator's repositories. */
object ComposeUtils {
    fun authRepository(context: Context): AuthRepository = ServiceLocator.authRepository(context)
}
