/*
 * Holds the nine arguments of PosterCard and calls it again with a supplied Composer. Each call
 * reuses the same image, description, modifier, scale, flag, style string, size and masks.
 */
package app.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/**
 * Re-invokes PosterCard with its captured arguments. Field names differ from their contents:
 * options holds the ContentScale and paddingValues holds the PosterSize.
 */
public final class PlaylistHandler implements Function2 {
    public final String image;
    public final String contentDescription;
    public final Modifier modifier;
    public final ContentScale options;
    public final boolean state;
    public final String style;
    public final PosterSize paddingValues;
    /**
     * changed is the caller's changed mask; id carries the defaults mask.
     */
    public final int changed;
    public final int id;

    public PlaylistHandler(String image, String contentDescription, Modifier modifier, ContentScale alignment, boolean z, String str, PosterSize posterSize, int i, int defaults) {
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
        // The lowest bit of changed is set before conversion. id goes unchanged to PosterCard's
        // last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.id;
        MediaCardKt.PosterCard(this.image, this.contentDescription, this.modifier, this.options, this.state, this.style, this.paddingValues, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
