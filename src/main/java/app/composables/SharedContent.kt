package app.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.TextPrimary

/** Button contents shared by the screens. */
object SharedContent {
    /** The episodes button's content: icon and label. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.VideoLibrary, contentDescription = null, tint = TextPrimary, modifier = Modifier.size(20.dp))
        Text("Episódios", color = TextPrimary, modifier = Modifier.padding(start = 6.dp))
    }
}
