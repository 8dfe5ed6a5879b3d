// Stand-in for the private default detectDarkMode lambda of androidx.activity's SystemBarStyle.auto.
package activity

import android.content.res.Configuration
import android.content.res.Resources

object DarkModeDetector {
    val DEFAULT: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
