package app.browse;

import async.Dispatcher;
import app.base.Unit;
import com.melrelin.app.core.data.Category;
import com.melrelin.app.core.data.StoreKind;
import focus.FocusRequester;
import functions.Action;
import functions.BiAction;
import functions.ValueCallback;
import grid.GridCells;
import grid.ScrollState;
import app.guide.Dialog;
import java.util.ArrayList;
import java.util.List;
import layout.Alignment;
import layout.ColumnKt;
import layout.Padding;
import layout.RowKt;
import layout.Spacing;
import app.model.Section;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.Counter;
import runtime.MutableState;
import theme.Dimens;
import app.ui.graphics.Modifier;

public final class DetailsContent implements BiAction {
   public final CategoriesState scope;
   public final Category category;
   public final Counter index;
   public final FocusRequester focusRequester;
   public final boolean isCompact;
   public final LoadedState cacheKey;
   public final List tabs;
   public final ContentState contentState;
   public final Action onShare;
   public final Action onBack;
   public final Section section;
   public final String query;
   public final StoreKind kind;
   public final float padding;
   public final List rows;
   public final List genres;
   public final List options;
   public final ArrayList episodes;
   public final ScrollState listState;
   public final ValueCallback onQuery;
   public final MutableState selection;
   public final ValueCallback onSelect;
   public final Action onRetry;
   public final Dispatcher playback;
   public final ValueCallback onRefresh;
   public final FocusRequester backFocusRequester;
   public final ValueCallback onOpen;

   public DetailsContent(
      boolean isCompact,
      float padding,
      ScrollState listState,
      Section section,
      ValueCallback onOpen,
      Action onBack,
      Action onShare,
      StoreKind kind,
      ArrayList episodes,
      MutableState selection,
      Counter index,
      ValueCallback onSelect,
      List options,
      ValueCallback onRefresh,
      List rows,
      List tabs,
      LoadedState cacheKey,
      CategoriesState scope,
      Action onRetry,
      Dispatcher playback,
      Category category,
      ContentState contentState,
      String query,
      ValueCallback onQuery,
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
      // Only the low two bits are checked. When they equal 2 and the composer allows skipping, the
      // whole body is skipped.
      int changedBits = ((Number)changedArg).intValue() & 3;
      if (changedBits == 2 && composer.isSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean compact = this.isCompact;
         // Compact layouts use 4 columns and others use 2.
         GridCells columns = new GridCells(compact ? 4 : 2);
         Modifier modifier = ColumnKt.modifierFor(androidx.compose.foundation.layout.c_2.c);
         float bottomPadding;
         if (compact) {
            bottomPadding = Dimens.compactBottomPadding;
         } else {
            bottomPadding = 24.0F;
         }

         // The side padding comes from the caller and the top is fixed at 12. The bottom is
         // compactBottomPadding when compact, otherwise 24.
         Padding contentPadding = new Padding(this.padding, (float)12, this.padding, bottomPadding);
         Alignment alignment = RowKt.DEFAULT;
         float spacing;
         if (compact) {
            spacing = 18.0F;
         } else {
            spacing = 14.0F;
         }

         // Both spacings get the same value, 18 when compact and 14 otherwise. lazyGrid receives
         // them in the order second, then first.
         Spacing firstSpacing = RowKt.spacedBy(spacing);
         if (compact) {
            spacing = 18.0F;
         } else {
            spacing = 14.0F;
         }

         Spacing secondSpacing = RowKt.spacedBy(spacing);
         // This group has to be closed by endGroup(false) before lazyGrid runs, or the group
         // structure no longer matches.
         composer.startReplaceGroup(-154452431);
         // |= evaluates every check, so each comparison still runs after one has already reported
         // a change.
         boolean changed = composer.changedFlag(this.isCompact);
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
         // focusRequester and backFocusRequester are not checked, so a change to only those keeps
         // reusing the earlier StoreGridContent.
         changed |= composer.changedInstance(this.genres);
         Object remembered = composer.rememberedValue();
         // The grid content is rebuilt when any checked input changes or nothing has been
         // remembered yet, as on the first composition.
         if (changed || remembered == ComposerCompanion.EMPTY) {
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
            composer.updateRememberedValue(gridContent);
            remembered = gridContent;
         }

         ValueCallback content = (ValueCallback)remembered;
         composer.endGroup(false);
         Dialog.lazyGrid(columns, modifier, this.listState, contentPadding, secondSpacing, firstSpacing, null, false, content, composer, 0, 400);
      }

      return Unit.INSTANCE;
   }
}
