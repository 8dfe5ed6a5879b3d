/*
 * Composable body that lays out a details page as a lazy grid. It takes the grid columns, padding
 * and spacing from isCompact, then builds a StoreGridContent from its captured state and
 * callbacks. That StoreGridContent goes to Dialog.lazyGrid as the grid's item builder. The builder
 * is cached in the composer's remembered slot and rebuilt only when a compared capture changes, so
 * recomposing with the same inputs reuses the same builder.
 */
package app.browse;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import com.melrelin.app.core.data.Category;
import com.melrelin.app.core.data.StoreKind;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import app.guide.Dialog;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import app.model.Section;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import theme.Dimens;
import androidx.compose.ui.Modifier;

public final class DetailsContent implements Function2 {
   public final CategoriesState scope;
   public final Category category;
   public final MutableIntState index;
   public final FocusRequester focusRequester;
   /**
    * Chooses between two layouts. Compact gives 4 columns, Dimens.compactBottomPadding and spacing
    * 18; otherwise the grid has 2 columns, bottom padding 24 and spacing 14.
    */
   public final boolean isCompact;
   public final LoadedState cacheKey;
   public final List tabs;
   public final ContentState contentState;
   public final Function0 onShare;
   public final Function0 onBack;
   public final Section section;
   public final String query;
   public final StoreKind kind;
   /**
    * Goes into the grid's content padding twice, next to the fixed 12 and the bottom padding.
    */
   public final float padding;
   public final List rows;
   public final List genres;
   public final List options;
   public final ArrayList episodes;
   public final LazyGridState listState;
   public final Function1 onQuery;
   public final MutableState selection;
   public final Function1 onSelect;
   public final Function0 onRetry;
   public final CoroutineScope playback;
   public final Function1 onRefresh;
   public final FocusRequester backFocusRequester;
   public final Function1 onOpen;

   public DetailsContent(
      boolean isCompact,
      float padding,
      LazyGridState listState,
      Section section,
      Function1 onOpen,
      Function0 onBack,
      Function0 onShare,
      StoreKind kind,
      ArrayList episodes,
      MutableState selection,
      MutableIntState index,
      Function1 onSelect,
      List options,
      Function1 onRefresh,
      List rows,
      List tabs,
      LoadedState cacheKey,
      CategoriesState scope,
      Function0 onRetry,
      CoroutineScope playback,
      Category category,
      ContentState contentState,
      String query,
      Function1 onQuery,
      List genres,
      FocusRequester focusRequester,
      FocusRequester backFocusRequester
   ) {
      this.isCompact = isCompact;
      this.padding = padding;
      this.listState = listState;
      this.section = section;
      this.onOpen = onOpen;
      this.onBack = onBack;
      this.onShare = onShare;
      this.kind = kind;
      this.episodes = episodes;
      this.selection = selection;
      this.index = index;
      this.onSelect = onSelect;
      this.options = options;
      this.onRefresh = onRefresh;
      this.rows = rows;
      this.tabs = tabs;
      this.cacheKey = cacheKey;
      this.scope = scope;
      this.onRetry = onRetry;
      this.playback = playback;
      this.category = category;
      this.contentState = contentState;
      this.query = query;
      this.onQuery = onQuery;
      this.genres = genres;
      this.focusRequester = focusRequester;
      this.backFocusRequester = backFocusRequester;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Only the low two bits of the caller's changed mask are tested. A value of 2 together with
      // a skipping composer skips the whole body and keeps the grid already composed.
      int changedBits = ((Number)changedArg).intValue() & 3;
      if (changedBits == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean compact = this.isCompact;
         GridCells columns = new GridCells.Fixed(compact ? 4 : 2);
         Modifier modifier = v.c_2.f(androidx.compose.foundation.layout.c_2.c);
         float bottomPadding;
         if (compact) {
            bottomPadding = Dimens.compactBottomPadding;
         } else {
            bottomPadding = 24.0F;
         }

         // Combines the captured padding, a fixed 12 and the bottom padding chosen above into the
         // grid's content padding.
         PaddingValues contentPadding = v.M0_2Kt.m0_2(this.padding, (float)12, this.padding, bottomPadding);
         Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
         float spacing;
         if (compact) {
            spacing = 18.0F;
         } else {
            spacing = 14.0F;
         }

         Arrangement.HorizontalOrVertical firstSpacing = v.i_2.g(spacing);
         if (compact) {
            spacing = 18.0F;
         } else {
            spacing = 14.0F;
         }

         // Built from the same spacing value as firstSpacing, so both arrangements passed to
         // lazyGrid are equal: 18 when compact, 14 otherwise.
         Arrangement.HorizontalOrVertical secondSpacing = v.i_2.g(spacing);
         // The replace group brackets the remembered-value lookup. It must be closed by
         // endReplaceGroup before lazyGrid runs, so the cached item builder keeps its slot across
         // recompositions.
         composer.startReplaceGroup(-154452431);
         // Each compared capture is ORed into changed, so a change in any one of them forces a new
         // StoreGridContent. Lists, states, the coroutine scope and the other objects are checked
         // with changedInstance; the rest use changed.
         boolean changed = composer.changed(this.isCompact);
         changed |= composer.changed(this.section);
         changed |= composer.changed(this.onOpen);
         changed |= composer.changed(this.onBack);
         changed |= composer.changed(this.onShare);
         changed |= composer.changed(this.kind);
         changed |= composer.changedInstance(this.episodes);
         changed |= composer.changed(this.selection);
         changed |= composer.changed(this.index);
         changed |= composer.changed(this.onSelect);
         changed |= composer.changedInstance(this.options);
         changed |= composer.changed(this.onRefresh);
         changed |= composer.changedInstance(this.rows);
         changed |= composer.changedInstance(this.tabs);
         changed |= composer.changedInstance(this.cacheKey);
         changed |= composer.changedInstance(this.scope);
         changed |= composer.changed(this.onRetry);
         changed |= composer.changedInstance(this.playback);
         changed |= composer.changed(this.listState);
         changed |= composer.changed(this.category);
         changed |= composer.changedInstance(this.contentState);
         changed |= composer.changed(this.query);
         changed |= composer.changed(this.onQuery);
         changed |= composer.changedInstance(this.genres);
         Object remembered = composer.rememberedValue();
         // Composer.Companion.getEmpty() marks a slot that was never written. The first
         // composition therefore always builds the grid content, even when no capture reports a
         // change.
         if (changed || remembered == Composer.Companion.getEmpty()) {
            StoreGridContent gridContent = new StoreGridContent(
               this.isCompact,
               this.episodes,
               this.options,
               this.rows,
               this.tabs,
               this.scope,
               this.category,
               this.contentState,
               this.genres,
               this.section,
               this.onOpen,
               this.onBack,
               this.onShare,
               this.kind,
               this.onSelect,
               this.selection,
               this.index,
               this.onRefresh,
               this.focusRequester,
               this.cacheKey,
               this.onRetry,
               this.playback,
               this.listState,
               this.query,
               this.onQuery,
               this.backFocusRequester
            );
            // Storing the new builder in the slot lets later compositions reuse it until one of
            // the compared inputs changes.
            composer.updateRememberedValue(gridContent);
            remembered = gridContent;
         }

         Function1 content = (Function1)remembered;
         composer.endReplaceGroup();
         // content is the remembered StoreGridContent that adds the grid's items. The grid's
         // scroll position is kept in the captured listState.
         Dialog.lazyGrid(columns, modifier, this.listState, contentPadding, secondSpacing, firstSpacing, null, false, content, composer, 0, 400);
      }

      return Unit.INSTANCE;
   }
}
