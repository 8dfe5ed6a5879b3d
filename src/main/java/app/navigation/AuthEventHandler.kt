/*
 * Collects authentication events from a flow and turns each into a session change followed by a
 * route handed to l on the supplied NavHostController. emit casts every value to AuthEvent before
 * forwarding it, so a flow carrying anything else fails with ClassCastException.
 */
package app.navigation

import android.content.Context
import app.di.ServiceLocator
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.LambdaDispatcher
import com.melrelin.app.core.data.SessionRepository
import androidx.navigation.NavHostController
import g6.l
import kotlinx.coroutines.flow.FlowCollector

class AuthEventHandler(
    private val context: Context,
    private val navController: NavHostController
) : FlowCollector<Any?> {

    /**
     * SessionExpired clears the session repository and passes "login"; UpsellRequired sets the
     * entitlement to null and passes "upsell"; any other event throws
     * NoWhenBranchMatchedException. In both handled cases the repository is changed before the
     * route is passed on.
     */
    suspend fun handleAuthEvent(event: AuthEvent) {
        val sessionExpired = event == AuthEvent.SessionExpired
        val appContext = context
        val locator = ServiceLocator
        if (!sessionExpired) {
            if (event != AuthEvent.UpsellRequired) {
                throw NoWhenBranchMatchedException()
            }
            locator.sessionRepository(appContext).setEntitlement(null)
            val options = LambdaDispatcher(7)
            navController.l("upsell", options)
            return
        }
        val repository: SessionRepository = locator.sessionRepository(appContext)
        repository.clear()
        navController.l("login", LambdaDispatcher(6))
    }

    override suspend fun emit(value: Any?) {
        handleAuthEvent(value as AuthEvent)
    }
}
