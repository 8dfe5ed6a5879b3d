/*
 * Draws either an icon or placeholder text, centered in the full available box. When active is
 * set, it uses a fixed dark color; otherwise it uses the inactive colors from AnimationColors.
 * Because active.value is read during composition, changing it recomposes this content with the
 * new color.
 */
package app.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.animation.AnimationColors
import l0.h

/**
 * Centered content of a search field: the [icon] if there is one, otherwise the [placeholder]
 * text, drawn dark while [active] is set.
 */
@Composable
fun SearchFieldContent(
    icon: ImageVector?,
    iconDescription: String?,
    placeholder: String,
    active: MutableState<Boolean>
) = Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        // A non-null icon takes precedence and the placeholder is ignored; iconDescription may be
        // null for a decorative icon.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = iconDescription,
                modifier = Modifier.size(24.dp),
                tint = if (active.value) Color(0xFF0A0A0C) else AnimationColors.inactiveIcon
            )
        } else {
            // The text uses the same dark color as the icon when active, so both branches
            // highlight the same way.
            Text(
                text = placeholder,
                color = if (active.value) Color(0xFF0A0A0C) else AnimationColors.inactiveText,
                style = MaterialTheme.typography.h
            )
        }
    }
