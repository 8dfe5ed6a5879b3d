package app.home;

import app.melrelin.coroutines.SuspendTask;

public final class HomeLayoutLambda implements e9.e_2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final e9.c_2 onClick;
    public final e9.a_2 content;
    public final e9.a_2 background;
    public final o0.l2_2 scrollState;
    public final e9.c_2 onSelect;
    public final e9.a_2 header;
    public final BrowseViewModel state;

    public HomeLayoutLambda(float width, float height, boolean enabled, e9.c_2 onClick, e9.a_2 content, e9.a_2 background, o0.y0_2 scrollState, e9.c_2 onSelect, e9.a_2 header, BrowseViewModel state) {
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

    @Override // e9.e_2
    public final Object invoke(Object obj, Object obj2) {
        o0.p_2 composer = (o0.p_2) obj;
        // Same skip check as the row titles. When it holds, nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.z()) {
            composer.N();
            return r8.q_2.a;
        }
        // Each T, I, d0, q(false) group stores an object in the composer, so it is created only on
        // the first pass. emptyMarker means nothing is stored yet.
        composer.T(-961777747);
        Object objI = composer.I();
        o0.s0_2 emptyMarker = o0.l_2.a;
        if (objI == emptyMarker) {
            objI = o0.d_2.L(Boolean.FALSE, o0.s0_2.o);
            composer.d0(objI);
        }
        o0.y0_2 mutableState = (o0.y0_2) objI;
        composer.q(false);
        composer.T(-961772632);
        Object objI2 = composer.I();
        if (objI2 == emptyMarker) {
            objI2 = new f1.q_2();
            composer.d0(objI2);
        }
        f1.q_2 focusRequester = (f1.q_2) objI2;
        composer.q(false);
        composer.T(-961770581);
        Object objI3 = composer.I();
        if (objI3 == emptyMarker) {
            // Captures the cached mutableState and focusRequester, so both groups above must run
            // first.
            objI3 = new SuspendTask(mutableState, focusRequester, null, 9);
            composer.d0(objI3);
        }
        e9.e_2 task = (e9.e_2) objI3;
        composer.q(false);
        o0.d_2.f(task, r8.q_2.a, composer);
        a1.s_2 modifierF = v.c_2.f(androidx.compose.foundation.layout.c_2.c);
        float f = this.width;
        float f2 = this.height;
        // width fills the first and third slots, height the second and fourth.
        v.m0_2 paddingA = new v.m0_2(f, f2, f, f2);
        v.b_2 vertical = v.i_2.a;
        boolean z = this.enabled;
        // Gap is 26 when enabled, 18 otherwise.
        v.f_2 horizontal = v.i_2.g(z ? 26 : 18);
        composer.T(-961753774);
        // HomeRowsContent is rebuilt when any captured input changes or nothing is cached. Uses |
        // rather than || so every check runs on each pass. A newly captured value must be added
        // here too, or the rows keep a stale copy.
        boolean zF = composer.f(this.onClick) | composer.f(this.content) | composer.f(this.background);
        boolean zF2 = composer.g(z) | zF | composer.f(this.scrollState) | composer.f(this.onSelect) | composer.f(this.header);
        boolean zH = zF2 | composer.h(this.state);
        Object objI4 = composer.I();
        if (zH || objI4 == emptyMarker) {
            e9.c_2 valueCallback = this.onClick;
            e9.a_2 action = this.content;
            e9.a_2 action2 = this.background;
            o0.l2_2 scrollState = this.scrollState;
            e9.c_2 valueCallback2 = this.onSelect;
            e9.a_2 action3 = this.header;
            BrowseViewModel browseViewModel = this.state;
            // Gets the cached focusRequester, the same one the task above holds.
            HomeRowsContent rowsContent = new HomeRowsContent(this.enabled, valueCallback, action, action2, focusRequester, valueCallback2, action3, scrollState, browseViewModel);
            composer.d0(rowsContent);
            objI4 = rowsContent;
        }
        e9.c_2 rows = (e9.c_2) objI4;
        composer.q(false);
        n1.d0_2.d(modifierF, null, paddingA, horizontal, null, null, false, rows, composer, 0, 234);
        return r8.q_2.a;
    }
}
