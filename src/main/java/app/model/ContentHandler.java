/*
 * Stores a Modifier, a duration in milliseconds, an end alpha and a defaults mask. On invocation
 * it calls ContentBox with these values and the supplied Composer.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.helpers.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentHandler implements Function2 {
    public final Modifier content;
    public final long durationMillis;
    public final float endAlpha;
    public final int defaults;

    public ContentHandler(Modifier modifier, long j, float f, int i, int i2) {
        this.content = modifier;
        this.durationMillis = j;
        this.endAlpha = f;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are always derived from the constant 1. The stored defaults mask is
        // passed unchanged as ContentBox's last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int i = this.defaults;
        ComposeHelpers.ContentBox(this.content, this.durationMillis, this.endAlpha, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
