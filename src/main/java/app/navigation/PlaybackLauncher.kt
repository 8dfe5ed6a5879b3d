/*
 * Decides whether a play request may proceed by checking the session entitlement. The four
 * arguments are cast to kind, id, ext and sid. The controller then receives either the "upsell"
 * route with LambdaDispatcher(18) or a player route from PlayerUrls.buildPlayerUrl.
 */
package app.navigation

import android.content.Context
import app.di.ServiceLocator
import com.melrelin.app.core.data.LambdaDispatcher
import androidx.navigation.NavHostController
import g6.l

class PlaybackLauncher(
    private val context: Context,
    private val navController: NavHostController
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(kind: Any?, id: Any?, ext: Any?, sid: Any?): Any {
        kind as String
        id as Int
        ext as String?
        sid as Int
        // Only an explicit false leads to upsell; any other value, true or null alike, proceeds to
        // the player route.
        val noEntitlement = ServiceLocator.sessionRepository(context).hasEntitlement.value == false
        val controller = navController
        if (noEntitlement) {
            controller.l("upsell", LambdaDispatcher(18))
        } else {
            controller.navigate(PlayerUrls.buildPlayerUrl(id, sid, kind, ext), null)
        }
        return Unit
    }
}
