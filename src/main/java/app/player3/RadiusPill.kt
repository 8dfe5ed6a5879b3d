package app.player3

import androidx.compose.foundation.shape.RoundedCornerShape

val RadiusPill = RoundedCornerShape(50)
