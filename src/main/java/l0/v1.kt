package l0

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** androidx.compose.material3.Typography; its styles by their R8 field names. */
typealias v1 = Typography

val Typography.h: TextStyle get() = titleMedium

val Typography.k: TextStyle get() = bodyMedium

val Typography.m: TextStyle get() = labelLarge

val Typography.j: TextStyle get() = bodyLarge

val Typography.n: TextStyle get() = labelMedium
