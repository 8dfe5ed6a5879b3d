/*
 * Holds two boolean flags and, when invoked with a Composer, renders SectionHeader with them; the
 * int read from the second argument has no effect on the call.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.guide.SectionHeaderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanPairHandler implements Function2 {
    public final boolean callback;
    public final boolean options;

    public BooleanPairHandler(int unused, boolean z, boolean z2) {
        this.callback = z;
        this.options = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags come from the fixed constant 49, so SectionHeader gets the same mask
        // whatever the caller passed as the second argument.
        SectionHeaderKt.SectionHeader(this.callback, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
