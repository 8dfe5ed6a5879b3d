/*
 * Gives Java callers the Column measure policy for a vertical arrangement and horizontal
 * alignment. The caller's Composer and change flags pass through untouched, so it must be called
 * during composition.
 */
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** androidx.compose.foundation.layout.ColumnKt. */
public final class v_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) in its compiled form. */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
