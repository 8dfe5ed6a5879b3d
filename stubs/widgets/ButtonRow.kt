// Stand-in for androidx.activity's private EdgeToEdgeImpl: each API level's implementation is the
// library's own class, reached by reflection because the library keeps it private.
package widgets

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

open class ButtonRow(implName: String) {
    private val impl: Any = Class.forName("androidx.activity.$implName").getDeclaredConstructor()
        .apply { isAccessible = true }.newInstance()

    fun applyStyles(status: SystemBarStyle, navigation: SystemBarStyle, window: Window, view: View, statusDark: Boolean, navigationDark: Boolean) {
        call("setUp", arrayOf(SystemBarStyle::class.java, SystemBarStyle::class.java, Window::class.java, View::class.java, Boolean::class.java, Boolean::class.java),
            status, navigation, window, view, statusDark, navigationDark)
    }

    fun adjustWindow(window: Window) {
        call("adjustLayoutInDisplayCutoutMode", arrayOf(Window::class.java), window)
    }

    private fun call(name: String, types: Array<Class<*>>, vararg args: Any) {
        val method = Class.forName("androidx.activity.EdgeToEdgeImpl").getDeclaredMethod(name, *types)
        method.isAccessible = true
        method.invoke(impl, *args)
    }
}
