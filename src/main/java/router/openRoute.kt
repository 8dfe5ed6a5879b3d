package router

import androidx.navigation.NavController
import com.melrelin.app.core.data.LambdaDispatcher

/** Opens a section as the tab bar does, keeping each section's back stack. */
fun NavController.openRoute(route: String) = navigate(route) { LambdaDispatcher(4)(this) }
