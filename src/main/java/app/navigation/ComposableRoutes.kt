/*
 * Renders the body of one navigation destination per instance. The host calls invoke with the
 * animated scope, the back-stack entry, the Composer and a change mask, and index picks which
 * screen composable runs. Each branch opens a replaceable group and builds its screen's callbacks
 * as NavClickAction, NavActions or RouteActions objects bound to navController and a case number.
 * It stores them in the Composer's remembered slots, closes the group and then calls the screen. A
 * callback is rebuilt only when navController has changed or its slot is still empty. The shared
 * state is the Composer's slot table, which each call reads and writes in a fixed order.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.guide.Dialog
import app.player.PlayerScreen
import app.search.SearchRoute
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.StoreKindFactory
import app.ui.graphics.ComposerRememberHelper
import favorites.FavoritesScreen
import login.LoginScreen
import androidx.navigation.NavHostController
import runtime.ComposerCompanion
import runtime.endReplaceableGroup
import screens.ConfirmationScreen
import screens.SettingsScreen
import screens.StoreRoute

// Bodies of the navigation graph's composable destinations; index selects the destination.
class ComposableRoutes(
    @JvmField val navController: NavHostController,
    @JvmField val index: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Each branch casts the four untyped arguments itself. If a caller passes anything but an
     * AnimatedContentScope, a NavBackStackEntry, a Composer and a Number, the casts throw before
     * anything is composed. The result is Unit whatever the index.
     */
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Indexes 0 to 8 each pick one destination. Every other value, negative ones included,
        // falls to the else branch and shows SearchRoute.
        when (index) {
            0 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Arguments are read from the entry's Bundle. kind falls back to "live", and ext
                // to an empty string, when there is no Bundle or the key holds no string.
                val kind = backStackEntry.arguments?.getString("kind") ?: "live"
                // The -1 fallback applies only when arguments is null. Bundle.getInt returns 0 for
                // a missing key, so a Bundle without "id" gives id 0, and the same holds for sid
                // below.
                val id = backStackEntry.arguments?.getInt("id") ?: -1
                val ext = backStackEntry.arguments?.getString("ext") ?: ""
                val sid = backStackEntry.arguments?.getInt("sid") ?: -1

                // The integer is this group's key. It has to stay the same across compositions so
                // the Composer finds the slots it stored here on the previous pass.
                composer.startReplaceableGroup(229202190)
                // changed is true when navController differs from the value recorded at this
                // position on the previous pass, and on the first pass. It also records the new
                // value, so it runs once per pass, before the slot it guards is read.
                val onBack = composer.changed(navController)
                // rememberedValue reads the next slot in the group and advances.
                // updateRememberedValue below writes back into that same slot.
                var value = composer.rememberedValue()
                // Empty marks a slot that was never written. Example: on the first pass the slot
                // holds Empty, so a NavClickAction is built. On the next pass with the same
                // controller, changed is false and that instance is reused. A new controller makes
                // changed true and replaces it.
                if (onBack || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 1)
                    // Storing the instance lets later passes hand PlayerScreen the same object
                    // instead of allocating a new callback each time.
                    composer.updateRememberedValue(value)
                }
                // The slot holds Any?, so it is cast back to the no-argument function type that
                // PlayerScreen takes.
                val onBack2 = value as () -> Any?
                val onSwapMode = ComposerRememberHelper.changedWith(composer, false, 229204273, navController)
                value = composer.rememberedValue()
                if (onSwapMode || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 2)
                    composer.updateRememberedValue(value)
                }
                val onSwapMode2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                // PlayerScreen takes sid after the two callbacks, not next to id, so the call
                // order differs from the order the arguments were read.
                PlayerScreen(kind, id, ext, onBack2, onSwapMode2, sid, null, composer, 0)
            }
            // Confirmation destination. A single remembered NavActions with case 1, a one-argument
            // callback, is all that ConfirmationScreen receives.
            1 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(228954090)
                val onNavigate = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onNavigate || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 1)
                    composer.updateRememberedValue(value)
                }
                val onNavigate2 = value as (Any?) -> Any?
                composer.endReplaceableGroup(false)
                ConfirmationScreen(onNavigate2, null, composer, 0)
            }
            // Login destination. One no-argument callback, NavClickAction case 4, is passed to
            // LoginScreen as its first parameter.
            2 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(228961896)
                val onNavigateBack = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onNavigateBack || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 4)
                    composer.updateRememberedValue(value)
                }
                val onNavigateBack2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                LoginScreen(onNavigateBack2, null, null, composer, 0)
            }
            // Builds eight callbacks for Dialog.Content in one group: NavActions cases 2 and 3 and
            // NavClickAction cases 5 to 10. The slots are read in the order written here.
            // Inserting, removing or conditionally skipping one would shift every later
            // rememberedValue onto the wrong slot and hand a screen the wrong callback.
            3 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(228969591)
                val onNavigate = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onNavigate || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 2)
                    composer.updateRememberedValue(value)
                }
                val onNavigate2 = value as (Any?) -> Any?
                val onClose = ComposerRememberHelper.changedWith(composer, false, 228972924, navController)
                value = composer.rememberedValue()
                if (onClose || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 5)
                    composer.updateRememberedValue(value)
                }
                val onClose2 = value as () -> Any?
                val onSaveServers = ComposerRememberHelper.changedWith(composer, false, 228975474, navController)
                value = composer.rememberedValue()
                if (onSaveServers || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 6)
                    composer.updateRememberedValue(value)
                }
                val onSaveServers2 = value as () -> Any?
                val onLogin = ComposerRememberHelper.changedWith(composer, false, 228978707, navController)
                value = composer.rememberedValue()
                if (onLogin || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 7)
                    composer.updateRememberedValue(value)
                }
                val onLogin2 = value as () -> Any?
                val onOpenFavorites = ComposerRememberHelper.changedWith(composer, false, 228981943, navController)
                value = composer.rememberedValue()
                if (onOpenFavorites || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 8)
                    composer.updateRememberedValue(value)
                }
                val onOpenFavorites2 = value as () -> Any?
                val onOpenReminders = ComposerRememberHelper.changedWith(composer, false, 228984416, navController)
                value = composer.rememberedValue()
                if (onOpenReminders || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 9)
                    composer.updateRememberedValue(value)
                }
                val onOpenReminders2 = value as () -> Any?
                val onOpenProfiles = ComposerRememberHelper.changedWith(composer, false, 228987129, navController)
                value = composer.rememberedValue()
                if (onOpenProfiles || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 10)
                    composer.updateRememberedValue(value)
                }
                val onOpenProfiles2 = value as () -> Any?
                val onOpenSubtitles = ComposerRememberHelper.changedWith(composer, false, 228989779, navController)
                // The last callback is again a NavActions (case 3). It is cast to the one-argument
                // type, while the six before it are no-argument.
                value = composer.rememberedValue()
                if (onOpenSubtitles || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 3)
                    composer.updateRememberedValue(value)
                }
                val onOpenSubtitles2 = value as (Any?) -> Any?
                composer.endReplaceableGroup(false)
                // Dialog.Content binds the callbacks by position, so the names of the locals do
                // not decide which parameter each one fills.
                Dialog.Content(onNavigate2, onClose2, onSaveServers2, onLogin2, onOpenFavorites2, onOpenReminders2, onOpenProfiles2, onOpenSubtitles2, null, composer, 0)
            }
            // Favorites destination. NavActions case 4 comes first, then NavClickAction cases 11
            // to 16. They are passed to FavoritesScreen in the same order as their slots.
            4 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(228995987)
                val onUpdate = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onUpdate || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 4)
                    composer.updateRememberedValue(value)
                }
                val onUpdate2 = value as (Any?) -> Any?
                val onRemindersChanged = ComposerRememberHelper.changedWith(composer, false, 228999163, navController)
                value = composer.rememberedValue()
                if (onRemindersChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 11)
                    composer.updateRememberedValue(value)
                }
                val onRemindersChanged2 = value as () -> Any?
                val onOpenReminders = ComposerRememberHelper.changedWith(composer, false, 229001628, navController)
                value = composer.rememberedValue()
                if (onOpenReminders || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 12)
                    composer.updateRememberedValue(value)
                }
                val onOpenReminders2 = value as () -> Any?
                val onFavoritesChanged = ComposerRememberHelper.changedWith(composer, false, 229004178, navController)
                value = composer.rememberedValue()
                if (onFavoritesChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 13)
                    composer.updateRememberedValue(value)
                }
                val onFavoritesChanged2 = value as () -> Any?
                val onProfileSwitch = ComposerRememberHelper.changedWith(composer, false, 229007411, navController)
                value = composer.rememberedValue()
                if (onProfileSwitch || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 14)
                    composer.updateRememberedValue(value)
                }
                val onProfileSwitch2 = value as () -> Any?
                val onManageProfiles = ComposerRememberHelper.changedWith(composer, false, 229010647, navController)
                value = composer.rememberedValue()
                if (onManageProfiles || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 15)
                    composer.updateRememberedValue(value)
                }
                val onManageProfiles2 = value as () -> Any?
                val onProfileChanged = ComposerRememberHelper.changedWith(composer, false, 229013081, navController)
                value = composer.rememberedValue()
                if (onProfileChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 16)
                    composer.updateRememberedValue(value)
                }
                val onProfileChanged2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                FavoritesScreen(onUpdate2, onRemindersChanged2, onOpenReminders2, onFavoritesChanged2, onProfileSwitch2, onManageProfiles2, onProfileChanged2, null, composer, 0)
            }
            // Settings destination. It has two no-argument callbacks, NavClickAction cases 17 and
            // 18, in one group.
            5 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(229018190)
                val onRecordingsChanged = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onRecordingsChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 17)
                    composer.updateRememberedValue(value)
                }
                val onRecordingsChanged2 = value as () -> Any?
                val onSwitchProfile = ComposerRememberHelper.changedWith(composer, false, 229020313, navController)
                value = composer.rememberedValue()
                if (onSwitchProfile || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 18)
                    composer.updateRememberedValue(value)
                }
                val onSwitchProfile2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                SettingsScreen(onRecordingsChanged2, onSwitchProfile2, null, composer, 0)
            }
            // Options dialog. NavActions case 5 is followed by NavClickAction cases 19 to 24,
            // seven slots in one group, all rebuilt only when navController changes.
            6 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(229030583)
                val onRemindersChanged = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onRemindersChanged || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 5)
                    composer.updateRememberedValue(value)
                }
                val onRemindersChanged2 = value as (Any?) -> Any?
                val onEntitlementsChanged = ComposerRememberHelper.changedWith(composer, false, 229033883, navController)
                value = composer.rememberedValue()
                if (onEntitlementsChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 19)
                    composer.updateRememberedValue(value)
                }
                val onEntitlementsChanged2 = value as () -> Any?
                val onOpenReminders = ComposerRememberHelper.changedWith(composer, false, 229036402, navController)
                value = composer.rememberedValue()
                if (onOpenReminders || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 20)
                    composer.updateRememberedValue(value)
                }
                val onOpenReminders2 = value as () -> Any?
                val onOpenRecordings = ComposerRememberHelper.changedWith(composer, false, 229039635, navController)
                value = composer.rememberedValue()
                if (onOpenRecordings || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 21)
                    composer.updateRememberedValue(value)
                }
                val onOpenRecordings2 = value as () -> Any?
                val onFavoritesChanged = ComposerRememberHelper.changedWith(composer, false, 229042976, navController)
                value = composer.rememberedValue()
                if (onFavoritesChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 22)
                    composer.updateRememberedValue(value)
                }
                val onFavoritesChanged2 = value as () -> Any?
                val onOpenReminders2Routes = ComposerRememberHelper.changedWith(composer, false, 229045623, navController)
                value = composer.rememberedValue()
                if (onOpenReminders2Routes || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 23)
                    composer.updateRememberedValue(value)
                }
                val onOpenReminders2Routes2 = value as () -> Any?
                val onOpenFavorites2Routes = ComposerRememberHelper.changedWith(composer, false, 229048057, navController)
                value = composer.rememberedValue()
                if (onOpenFavorites2Routes || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 24)
                    composer.updateRememberedValue(value)
                }
                val onOpenFavorites2Routes2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                Dialog.Options(onRemindersChanged2, onEntitlementsChanged2, onOpenReminders2, onOpenRecordings2, onFavoritesChanged2, onOpenReminders2Routes2, onOpenFavorites2Routes2, null, composer, 0)
            }
            // Storefront for StoreKind.MOVIE. Its callbacks are split over two replaceable groups,
            // and the second group opens with a slot that does not depend on navController.
            7 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // kind is fixed in this branch. The next branch calls the same StoreRoute with
                // StoreKind.SERIES.
                val kind = StoreKind.MOVIE
                composer.startReplaceableGroup(229070995)
                val onStateChanged = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onStateChanged || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 6)
                    composer.updateRememberedValue(value)
                }
                val onStateChanged2 = value as (Any?) -> Any?
                val onCategoryChanged = ComposerRememberHelper.changedWith(composer, false, 229074171, navController)
                value = composer.rememberedValue()
                if (onCategoryChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 25)
                    composer.updateRememberedValue(value)
                }
                val onCategoryChanged2 = value as () -> Any?
                val onGroupChanged = ComposerRememberHelper.changedWith(composer, false, 229076636, navController)
                value = composer.rememberedValue()
                if (onGroupChanged || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 26)
                    composer.updateRememberedValue(value)
                }
                val onGroupChanged2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                // The second group has its own key, so its slots are counted from the start of
                // this group, not after the first group's three.
                composer.startReplaceableGroup(229079120)
                value = composer.rememberedValue()
                // Only the Empty check guards this slot; no changed call precedes it.
                // StoreKindFactory(2) is given no navController, so it is built on the first pass
                // and then kept while the group stays composed, even if navController changes.
                if (value === ComposerCompanion.Empty) {
                    value = StoreKindFactory(2)
                    composer.updateRememberedValue(value)
                }
                val onPlayChannel = value as () -> Any?
                val onOpenSearch = ComposerRememberHelper.changedWith(composer, false, 229080307, navController)
                value = composer.rememberedValue()
                if (onOpenSearch || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 27)
                    composer.updateRememberedValue(value)
                }
                val onOpenSearch2 = value as () -> Any?
                val onOpenGuide = ComposerRememberHelper.changedWith(composer, false, 229083648, navController)
                value = composer.rememberedValue()
                if (onOpenGuide || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 28)
                    composer.updateRememberedValue(value)
                }
                val onOpenGuide2 = value as () -> Any?
                val onOpenStore = ComposerRememberHelper.changedWith(composer, false, 229086295, navController)
                value = composer.rememberedValue()
                if (onOpenStore || value === ComposerCompanion.Empty) {
                    value = NavClickAction(navController, 29)
                    composer.updateRememberedValue(value)
                }
                val onOpenStore2 = value as () -> Any?
                val onOpenPlayer = ComposerRememberHelper.changedWith(composer, false, 229088729, navController)
                value = composer.rememberedValue()
                if (onOpenPlayer || value === ComposerCompanion.Empty) {
                    // RouteActions case 0 navigates to the "settings" route when invoked.
                    value = RouteActions(navController, 0)
                    composer.updateRememberedValue(value)
                }
                val onOpenPlayer2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                // StoreRoute receives kind and eight callbacks by position, with the
                // StoreKindFactory instance in fifth place.
                StoreRoute(kind, onStateChanged2, onCategoryChanged2, onGroupChanged2, onPlayChannel, onOpenSearch2, onOpenGuide2, onOpenStore2, onOpenPlayer2, null, composer, 24582)
            }
            // Storefront for StoreKind.SERIES. It uses NavActions case 7, then RouteActions cases
            // 1 to 6, with the same once-only StoreKindFactory(2) slot opening the second group.
            8 -> {
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val kind = StoreKind.SERIES
                composer.startReplaceableGroup(229096083)
                val onStateChanged = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onStateChanged || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 7)
                    composer.updateRememberedValue(value)
                }
                val onStateChanged2 = value as (Any?) -> Any?
                val onOpenGuide = ComposerRememberHelper.changedWith(composer, false, 229099259, navController)
                value = composer.rememberedValue()
                if (onOpenGuide || value === ComposerCompanion.Empty) {
                    // Traced through RouteActions: case 1 goes to "home", 2 to "guide", 3 to
                    // storefront/movie, 4 to "favorites", 5 to "search" and 6 to "settings".
                    value = RouteActions(navController, 1)
                    composer.updateRememberedValue(value)
                }
                val onOpenGuide2 = value as () -> Any?
                val onOpenSearch = ComposerRememberHelper.changedWith(composer, false, 229101724, navController)
                value = composer.rememberedValue()
                if (onOpenSearch || value === ComposerCompanion.Empty) {
                    value = RouteActions(navController, 2)
                    composer.updateRememberedValue(value)
                }
                val onOpenSearch2 = value as () -> Any?
                val onOpenStore = ComposerRememberHelper.changedWith(composer, false, 229104274, navController)
                value = composer.rememberedValue()
                if (onOpenStore || value === ComposerCompanion.Empty) {
                    value = RouteActions(navController, 3)
                    composer.updateRememberedValue(value)
                }
                val onOpenStore2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                // As in the movie branch, a second group follows. The split does not change the
                // rebuild rule for any slot.
                composer.startReplaceableGroup(229107440)
                value = composer.rememberedValue()
                // Same once-only slot as in the movie branch: it is built on the first pass and
                // never rebuilt when navController changes.
                if (value === ComposerCompanion.Empty) {
                    value = StoreKindFactory(2)
                    composer.updateRememberedValue(value)
                }
                val onPlayChannel = value as () -> Any?
                val onOpenPlayer = ComposerRememberHelper.changedWith(composer, false, 229108704, navController)
                value = composer.rememberedValue()
                if (onOpenPlayer || value === ComposerCompanion.Empty) {
                    value = RouteActions(navController, 4)
                    composer.updateRememberedValue(value)
                }
                val onOpenPlayer2 = value as () -> Any?
                val onOpenSearch3 = ComposerRememberHelper.changedWith(composer, false, 229111351, navController)
                value = composer.rememberedValue()
                if (onOpenSearch3 || value === ComposerCompanion.Empty) {
                    value = RouteActions(navController, 5)
                    composer.updateRememberedValue(value)
                }
                val onOpenSearch4 = value as () -> Any?
                val onOpenGuide3 = ComposerRememberHelper.changedWith(composer, false, 229113785, navController)
                value = composer.rememberedValue()
                if (onOpenGuide3 || value === ComposerCompanion.Empty) {
                    value = RouteActions(navController, 6)
                    composer.updateRememberedValue(value)
                }
                val onOpenGuide3Routes = value as () -> Any?
                composer.endReplaceableGroup(false)
                // Here the StoreKindFactory instance is sixth in the call, after onOpenStore2.
                // Because StoreRoute binds by position, it fills a different parameter than in the
                // movie branch.
                StoreRoute(kind, onStateChanged2, onOpenGuide2, onOpenSearch2, onOpenStore2, onPlayChannel, onOpenPlayer2, onOpenSearch4, onOpenGuide3Routes, null, composer, 196614)
            }
            else -> {
                // Search destination, also reached by any index above 8 or below 0. It uses
                // NavActions cases 8 and 9 and RouteActions case 7.
                val scope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                composer.startReplaceableGroup(229118995)
                val onNavigate = composer.changed(navController)
                var value = composer.rememberedValue()
                if (onNavigate || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 8)
                    composer.updateRememberedValue(value)
                }
                val onNavigate2 = value as (Any?) -> Any?
                val onNavigateBack = ComposerRememberHelper.changedWith(composer, false, 229122423, navController)
                value = composer.rememberedValue()
                if (onNavigateBack || value === ComposerCompanion.Empty) {
                    value = NavActions(navController, 9)
                    composer.updateRememberedValue(value)
                }
                val onNavigateBack2 = value as (Any?) -> Any?
                val onOpenPlayer = ComposerRememberHelper.changedWith(composer, false, 229125582, navController)
                value = composer.rememberedValue()
                if (onOpenPlayer || value === ComposerCompanion.Empty) {
                    // RouteActions has no case 7, so this callback takes RouteActions' else branch
                    // and calls navigateUp.
                    value = RouteActions(navController, 7)
                    composer.updateRememberedValue(value)
                }
                val onOpenPlayer2 = value as () -> Any?
                composer.endReplaceableGroup(false)
                // SearchRoute gets two one-argument callbacks followed by one no-argument
                // callback, in slot order.
                SearchRoute(onNavigate2, onNavigateBack2, onOpenPlayer2, null, composer, 0)
            }
        }
        // The value is only there to satisfy the Any? return type of its invoke.
        return Unit
    }
}
