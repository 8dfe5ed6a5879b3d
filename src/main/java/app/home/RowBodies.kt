/*
 * Each placeholder is a rounded, dark-filled Box whose size depends on kind, drawn with the
 * composer passed in. The constructor is private, so the four companion instances are the only
 * ones, one per kind.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The bodies of RowStyles: placeholders of the home's pieces while they load, hero (kind 0), poster
 * card (1), row title (2) and channel card (3).
 */
class RowBodies private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val size = when (kind) {
            0 -> Modifier.fillMaxWidth().height(220.dp)
            // 112 × 168 dp keeps a 2:3 poster shape. Any kind above 2 falls through to a 112 dp
            // square.
            1 -> Modifier.size(112.dp, 168.dp)
            2 -> Modifier.size(140.dp, 18.dp)
            else -> Modifier.size(112.dp)
        }
        // Clipping before the background makes the fill follow the 10 dp rounded corners.
        val content: @Composable () -> Unit = { Box(size.clip(RoundedCornerShape(10.dp)).background(Color(0xFF15171C))) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    companion object {
        @JvmField val firstBody = RowBodies(0)
        @JvmField val secondBody = RowBodies(1)
        @JvmField val thirdBody = RowBodies(2)
        @JvmField val fourthBody = RowBodies(3)
    }
}
