package app.model;

import app.base.Unit;
import app.functions.BiAction;
import app.runtime.Composer;
import app.runtime.RecomposeScopeImplKt;
import app.ui.graphics.Modifier;
import app.ui.layout.Alignment;

/**
 * Re-invokes PosterCard with its captured arguments. Field names differ from their contents:
 * options holds the Alignment and paddingValues holds the PosterSize.
 */
public final class PlaylistHandler implements BiAction {
    public final String image;
    public final String contentDescription;
    public final Modifier modifier;
    public final Alignment options;
    public final boolean state;
    public final String style;
    public final PosterSize paddingValues;
    public final int changed;
    public final int id;

    public PlaylistHandler(String image, String contentDescription, Modifier modifier, Alignment alignment, boolean z, String str, PosterSize posterSize, int i, int defaults) {
        this.image = image;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.options = alignment;
        this.state = z;
        this.style = str;
        this.paddingValues = posterSize;
        this.changed = i;
        this.id = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit of the captured mask is forced on and the caller's other bits are kept. For
        // example, changed 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // id carries the defaults mask from the last constructor argument.
        int i = this.id;
        MediaCardKt.PosterCard(this.image, this.contentDescription, this.modifier, this.options, this.state, this.style, this.paddingValues, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
