package app.player3

import androidx.compose.foundation.shape.RoundedCornerShape

/** Fully rounded chip shape. */
val RadiusPill = RoundedCornerShape(50)
