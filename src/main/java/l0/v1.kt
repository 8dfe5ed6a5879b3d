/*
 * Short accessors for five material3 typography styles. Each one reads the style from the
 * Typography it is called on, so theme overrides carry through.
 */
package l0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

val Typography.h: TextStyle get() = titleMedium

val Typography.k: TextStyle get() = bodyMedium

val Typography.m: TextStyle get() = labelLarge

val Typography.j: TextStyle get() = bodyLarge

val Typography.n: TextStyle get() = labelMedium
