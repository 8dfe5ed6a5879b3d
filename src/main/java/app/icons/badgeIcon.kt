package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector

/** The premium badge of the paywall. */
fun badgeIcon(): ImageVector = Icons.Filled.WorkspacePremium
