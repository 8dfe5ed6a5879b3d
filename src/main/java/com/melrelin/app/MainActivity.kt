/*
 * Hosts the app's Compose UI in a single activity. attachBaseContext forces Brazilian Portuguese
 * before any resources load. onCreate then styles the system bars through an implementation chosen
 * by API level. It decides between a TV-style and a touch layout from device signals, then
 * installs the Compose content, reusing a ComposeView that is already attached if there is one.
 */
package com.melrelin.app

import activity.Api26EdgeImpl
import activity.Api28EdgeImpl
import activity.Api29EdgeImpl
import activity.Api30EdgeImpl
import activity.BarColors
import activity.BaseEdgeImpl
import activity.DarkModeDetector
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.compose.ui.platform.ComposeView
import composable.ColorStyle
import content.ContentParams
import app.navigation.TabLabelLambda
import util.DurationUtil
import widgets.ButtonRow
import java.util.Locale

class MainActivity : ComponentActivity() {
    /**
     * This runs before onCreate, so the locale set here applies to every resource lookup in the
     * activity; Locale.setDefault also changes the process-wide default used for formatting.
     */
    override fun attachBaseContext(newBase: Context) {
        // Fixed to pt-BR whatever the device's own locale is.
        val systemLocale = Locale("pt", "BR")
        Locale.setDefault(systemLocale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(systemLocale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System bar styles: transparent status bar, light/dark colors for the navigation bar
        val detectDarkMode = DarkModeDetector.DEFAULT
        // The status bar gets 0 as both its light and dark color, and only its icon style follows
        // the detector.
        val statusBarStyle = SystemBarStyle.auto(0, 0, detectDarkMode)
        val navigationBarStyle = SystemBarStyle.auto(BarColors.LIGHT, BarColors.DARK, detectDarkMode)
        val view = window.decorView
        // Both flags come from the same detector call on the same resources.
        val statusBarIsDark: Boolean = detectDarkMode.invoke(view.resources)
        val navigationBarIsDark: Boolean = detectDarkMode.invoke(view.resources)

        // Checks run from the highest API down, so the newest matching implementation wins; for
        // example, an API 29 device fails the R check and gets Api29EdgeImpl, and anything below O
        // falls through to BaseEdgeImpl.
        val impl: ButtonRow = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Api30EdgeImpl()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Api29EdgeImpl()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            Api28EdgeImpl()
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Api26EdgeImpl()
        } else {
            BaseEdgeImpl()
        }
        impl.applyStyles(
            statusBarStyle,
            navigationBarStyle,
            this@MainActivity.window,
            view,
            statusBarIsDark,
            navigationBarIsDark,
        )
        // The window is adjusted only after the bar styles have been applied.
        impl.adjustWindow(this@MainActivity.window)

        // Detect TV/leanback from multiple signals:
        // 1. UiModeManager API
        // 2. PackageManager FEATURE_LEANBACK / TV features
        // 3. No touchscreen, or smallest screen width >= 600dp
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val hasLeanbackUiMode = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        // Any single signal is enough: a touchscreen tablet with smallestScreenWidthDp 600 makes
        // this true, so prefersLeanback becomes true even outside TV UI mode.
        val hasLeanbackFeature = packageManager.hasSystemFeature("android.software.leanback") ||
                packageManager.hasSystemFeature("android.hardware.type.television") ||
                !packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
                resources.configuration.smallestScreenWidthDp >= 600
        val prefersLeanback = hasLeanbackUiMode || hasLeanbackFeature
        // Touch support is passed separately, so the content can tell input capability apart from
        // the leanback choice.
        val hasTouchscreenFeature = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

        val appContent = ColorStyle(-405610998, TabLabelLambda(this, prefersLeanback, hasTouchscreenFeature), true)

        // Reuse the compose host already attached to the content view, if any
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0) as? ComposeView
        // The early return skips the owner tags and setContentView, because the existing view is
        // already in the hierarchy.
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(appContent)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(appContent)
        val decorView = window.decorView
        // Each owner is set only when it is absent, so owners already on the decor view are kept;
        // Compose looks these owners up through the view tree once the ComposeView is attached.
        if (androidx.lifecycle.m0_2.g(decorView) == null) {
            androidx.lifecycle.m0_2.m(decorView, this)
        }
        if (androidx.lifecycle.m0_2.h(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (DurationUtil.findStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        // This is called last, so the owner tags are already on the decor view when the
        // ComposeView attaches.
        setContentView(composeView, ContentParams.DEFAULT)
    }
}
