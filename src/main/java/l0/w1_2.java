/*
 * Exposes the composition local holding the current material3 typography as a static field for
 * Java callers.
 */
package l0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.compose.material3.TypographyKt. */
public final class w1_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
