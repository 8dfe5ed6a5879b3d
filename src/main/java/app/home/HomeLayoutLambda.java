/*
 * Composable body for the home layout. It returns early when Compose reports nothing changed.
 * Otherwise it remembers a boolean state, a FocusRequester and a SuspendTask built from both, and
 * launches that task once. It then derives padding and spacing from its fields and passes a
 * remembered HomeRowsContent to n1.d0_2.d as the row content. The rows callback is rebuilt only
 * when a captured input changes, so recompositions otherwise reuse the same instance.
 */
package app.home;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.melrelin.coroutines.SuspendTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeLayoutLambda implements Function2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 content;
    public final Function0 background;
    public final State scrollState;
    public final Function1 onSelect;
    public final Function0 header;
    public final BrowseViewModel state;

    public HomeLayoutLambda(float width, float height, boolean enabled, Function1 onClick, Function0 content, Function0 background, State scrollState, Function1 onSelect, Function0 header, BrowseViewModel state) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.background = background;
        this.scrollState = scrollState;
        this.onSelect = onSelect;
        this.header = header;
        this.state = state;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The call is skipped only when the low two flag bits equal 2 and the composer is
        // skipping. For example, flags 2 can skip, while flags 3 or 0 always compose.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return r8.q_2.a;
        }
        composer.startReplaceGroup(-961777747);
        // The value is created only on first composition, while the slot still holds
        // Composer.Empty, and reused afterwards, so the boolean keeps its value across
        // recompositions.
        Object objI = composer.rememberedValue();
        Object emptyMarker = Composer.Companion.getEmpty();
        if (objI == emptyMarker) {
            objI = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(objI);
        }
        MutableState mutableState = (MutableState) objI;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-961772632);
        Object objI2 = composer.rememberedValue();
        if (objI2 == emptyMarker) {
            // Uses the same remember pattern. One FocusRequester lives at this call site and is
            // shared by the task and the rows content.
            objI2 = new FocusRequester();
            composer.updateRememberedValue(objI2);
        }
        FocusRequester focusRequester = (FocusRequester) objI2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-961770581);
        Object objI3 = composer.rememberedValue();
        if (objI3 == emptyMarker) {
            // This must follow the two remembers above because the task captures both of their
            // results.
            objI3 = new SuspendTask(mutableState, focusRequester, null, 9);
            composer.updateRememberedValue(objI3);
        }
        Function2 task = (Function2) objI3;
        composer.endReplaceGroup();
        // The effect is keyed on a constant, so it starts once when this enters composition and is
        // not restarted on recomposition.
        EffectsKt.LaunchedEffect(r8.q_2.a, task, composer, 0);
        Modifier modifierF = v.c_2.f(androidx.compose.foundation.layout.c_2.c);
        float f = this.width;
        float f2 = this.height;
        // width fills the first and third arguments, and height fills the second and fourth.
        PaddingValues paddingA = v.M0_2Kt.m0_2(f, f2, f, f2);
        Arrangement.Vertical vertical = v.i_2.a;
        boolean z = this.enabled;
        // The argument is 26 when enabled and 18 otherwise.
        Arrangement.HorizontalOrVertical horizontal = v.i_2.g(z ? 26 : 18);
        composer.startReplaceGroup(-961753774);
        // The non-short-circuit | makes every changed() call run on each composition. Each call
        // compares against and stores its own slot, so skipping some of them with || would
        // misalign the slots read afterwards.
        boolean zF = composer.changed(this.onClick) | composer.changed(this.content) | composer.changed(this.background);
        boolean zF2 = composer.changed(z) | zF | composer.changed(this.scrollState) | composer.changed(this.onSelect) | composer.changed(this.header);
        // state is compared by instance through changedInstance rather than by equality.
        boolean zH = zF2 | composer.changedInstance(this.state);
        Object objI4 = composer.rememberedValue();
        // Rebuilt on first composition or when any input changed. focusRequester is not checked
        // because it is the remembered instance from above and never changes here.
        if (zH || objI4 == emptyMarker) {
            Function1 valueCallback = this.onClick;
            Function0 action = this.content;
            Function0 action2 = this.background;
            State scrollState = this.scrollState;
            Function1 valueCallback2 = this.onSelect;
            Function0 action3 = this.header;
            BrowseViewModel browseViewModel = this.state;
            HomeRowsContent rowsContent = new HomeRowsContent(this.enabled, valueCallback, action, action2, focusRequester, valueCallback2, action3, scrollState, browseViewModel);
            composer.updateRememberedValue(rowsContent);
            objI4 = rowsContent;
        }
        Function1 rows = (Function1) objI4;
        composer.endReplaceGroup();
        n1.d0_2.d(modifierF, null, paddingA, horizontal, null, null, false, rows, composer, 0, 234);
        return r8.q_2.a;
    }
}
