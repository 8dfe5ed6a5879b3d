package activity

import android.content.res.Resources
import androidx.activity.SystemBarStyle

/** SystemBarStyle.auto under the app's name. */
fun ScreenConfig(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
