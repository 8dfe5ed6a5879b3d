/*
 * A shared rounded-corner shape with a 12 dp radius on every corner.
 */
package app.player3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val RadiusMd = RoundedCornerShape(12.dp)
