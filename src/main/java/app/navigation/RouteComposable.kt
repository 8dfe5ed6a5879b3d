package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import callbacks.RouteContent as ContentCallback
import app.guide.Dialog
import guide.ModalDialog
import androidx.navigation.NavHostController

/** Route content: index 0 shows the dialog for the kind + id nav args, other indices the modal dialog. */
class RouteComposable(
    @JvmField val captured: Any,
    @JvmField val navigator: NavHostController,
    @JvmField val index: Int,
) : ContentCallback {
  @Composable
  override fun invoke(
      navGraphBuilder: AnimatedContentScope,
      backStackEntry: NavBackStackEntry,
  ) {
    // Index 0 expects captured to be a Context and every other index expects a () -> Any?; a
    // mismatched cast throws during composition.
    when (index) {
      0 -> {
        val context = captured as Context
        // Without arguments the route falls back to kind "movie" and id -1.
        val kind = backStackEntry.arguments?.getString("kind") ?: "movie"
        val id = backStackEntry.arguments?.getInt("id") ?: -1
        val player = remember(context, navigator) { PlaybackLauncher(context, navigator) }
        val links = remember(navGraphBuilder, context) { ExternalLinkHandler(navGraphBuilder, context) }
        // Both back here (index 0) and the modal's dismissal (index 3) pop the back stack.
        Dialog(
            kind = kind,
            id = id,
            onPlay = player,
            onOpenExternalLink = links,
            onBack = remember(navigator) { NavClickAction(navigator, 0) },
            null,
        )
      }
      else ->
          ModalDialog(
              text = captured as () -> Any?,
              onDismissed = remember(navigator) { NavClickAction(navigator, 3) },
              null,
          )
    }
  }
}
