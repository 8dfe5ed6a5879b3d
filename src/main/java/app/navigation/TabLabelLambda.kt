/*
 * Builds the app's root UI. A callable hands the activity's composer to AppRoot, which creates the
 * navigation controller and wires lifecycle, animator-scale and auth-event listeners. It then
 * derives the motion and item-size settings and provides them through composition locals to a
 * NavHost that starts at "splash". Device traits arrive as two booleans and become the TV,
 * expanded and enabled locals. Below the host, a section bar slides in only while the current
 * route is one of the tab routes.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import app.animation.ItemSize
import app.animation.LocalItemSize
import app.animation.UiEventHandler
import app.di.ServiceLocator
import app.theme.LocalIsTv
import app.theme.LocalMotionPrefs
import app.theme.MotionPrefs
import app.ui.theme.LocalEnabled
import app.ui.theme.LocalExpanded
import com.melrelin.app.core.data.AuthEventBus
import androidx.navigation.NavHostController

/** The app's root content: MainActivity hands it to the compose host as a composable lambda. */
class TabLabelLambda(
    private val context: Context,
    private val prefersLeanback: Boolean,
    private val hasTouchscreen: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed flags are not forwarded; the content runs with 0.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { AppRoot(context, prefersLeanback, hasTouchscreen) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** Routes that show the section bar. */
private val tabRoutes = setOf("home", "guide", "storefront/movie", "storefront/series", "favorites")

@Composable
fun AppRoot(context: Context, prefersLeanback: Boolean, hasTouchscreen: Boolean) {
    // Keyed on context, so a new context gets a new controller and back stack. Both navigators are
    // added before NavHost builds the graph, since composable and dialog destinations need them.
    val navController = remember(context) {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
    // The observer of NavGraphBuilder arity 0 follows the activity's lifecycle.
    val owner = context as androidx.lifecycle.LifecycleOwner
    // This scope lives as long as AppRoot stays composed, and it is handed to the lifecycle
    // registration below.
    val scope = rememberCoroutineScope()
    DisposableEffect(owner) {
        // The effect body's result must be a DisposableEffectResult. It is disposed when owner
        // changes or AppRoot leaves composition, and context must itself be a LifecycleOwner, or
        // the cast above throws.
        val registration = NavGraphBuilder(owner, context, scope, 0).invoke(this) as androidx.compose.runtime.DisposableEffectResult
        onDispose { registration.dispose() }
    }
    // True while the system's animator duration scale is 0 (UiEventHandler kind 1 watches it).
    val animationsOff = remember { mutableStateOf(false) }
    DisposableEffect(context) {
        // The watcher writes animationsOff and is registered again whenever context changes.
        val registration = UiEventHandler(1, context, animationsOff).invoke(this) as androidx.compose.runtime.DisposableEffectResult
        onDispose { registration.dispose() }
    }
    // Starts at false until the repository's flow emits, so the first frames do not assume reduced
    // motion from settings.
    val reduceMotion by ServiceLocator.settingsRepository(context).reduceMotion.collectAsState(false)
    // Either the user setting or a zero animator scale turns reduced motion on.
    val motion = MotionPrefs(reduceMotion || animationsOff.value)
    // Reduced motion takes precedence over leanback. Example: a leanback device with animations
    // off gets LOW, not LARGE.
    val itemSize = when {
        motion.reduceMotion -> ItemSize.LOW
        prefersLeanback -> ItemSize.LARGE
        else -> ItemSize.NORMAL
    }
    // Collection restarts only if the controller changes, and every auth event goes to a handler
    // bound to this controller.
    LaunchedEffect(navController) {
        AuthEventBus.events.collect(AuthEventHandler(context, navController))
    }
    // Built once per controller and passed into the graph builder, so the graph keeps a stable
    // action.
    val upsellAction = remember(navController) { NavClickAction(navController, 3) }
    // Background and surface get the same colour value.
    MaterialTheme(colorScheme = darkColorScheme(background = Color(0xFF0A0A0C), surface = Color(0xFF0A0A0C))) {
        // isTv needs leanback and no touchscreen. Example: a leanback device with a touchscreen
        // gets expanded = true, isTv = false and enabled = false.
        CompositionLocalProvider(
            LocalIsTv provides (prefersLeanback && !hasTouchscreen),
            LocalExpanded provides prefersLeanback,
            LocalEnabled provides !hasTouchscreen,
            LocalItemSize provides itemSize,
            LocalMotionPrefs provides motion,
        ) {
            Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                Box(Modifier.fillMaxSize()) {
                    // Every transition comes from NavTransitions with the current itemSize and an
                    // index 0 to 3, for enter, exit, pop-enter and pop-exit in that order.
                    NavHost(
                        navController = navController,
                        startDestination = "splash",
                        enterTransition = { NavTransitions(itemSize, 0).invoke(this) as EnterTransition },
                        exitTransition = { NavTransitions(itemSize, 1).invoke(this) as ExitTransition },
                        popEnterTransition = { NavTransitions(itemSize, 2).invoke(this) as EnterTransition },
                        popExitTransition = { NavTransitions(itemSize, 3).invoke(this) as ExitTransition },
                    ) { NavGraphBuilder(navController, context, upsellAction, 1).invoke(this) }
                    // Observing the back stack recomposes this part on every navigation. route is
                    // null until a destination is shown.
                    val entry by navController.currentBackStackEntryAsState()
                    val route = entry?.destination?.route
                    // Rebuilt only when the route changes. The last path segment is passed
                    // separately, so "storefront/movie" gives "movie", "home" stays "home", and a
                    // null route gives null for both.
                    val bar = remember(route, navController) { UpsellDialogs(route, route?.substringAfterLast('/'), navController, 0) }
                    // Only exact matches show the bar, so a route with arguments or any other
                    // suffix hides it.
                    AnimatedVisibility(route in tabRoutes, Modifier.align(Alignment.BottomCenter)) {
                        bar(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
