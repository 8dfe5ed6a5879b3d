package app.browse;

import app.base.Unit;
import com.melrelin.app.core.data.StoreKind;
import functions.Action;
import functions.BiAction;
import functions.ValueCallback;
import runtime.ComposeRuntime;
import runtime.Composer;
import app.store2.StoreHelpers;

/**
 * Holds every StoreRoute argument and replays the call when it is invoked with a composer.
 */
public final class ItemContent implements BiAction {
   public final Action topBar;
   public final StoreKind kind;
   public final Action bottomBar;
   public final Action overlay;
   public final Action fallback;
   public final Action navigation;
   public final Action drawer;
   public final Action snackbar;
   public final BrowseViewModel theme;
   public final ValueCallback onClick;
   public final int flags;

   public ItemContent(
      StoreKind kind,
      ValueCallback onClick,
      Action topBar,
      Action bottomBar,
      Action navigation,
      Action drawer,
      Action snackbar,
      Action overlay,
      Action fallback,
      BrowseViewModel theme,
      int flags
   ) {
      this.kind = kind;
      this.onClick = onClick;
      this.topBar = topBar;
      this.bottomBar = bottomBar;
      this.navigation = navigation;
      this.drawer = drawer;
      this.snackbar = snackbar;
      this.overlay = overlay;
      this.fallback = fallback;
      this.theme = theme;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // changedArg is only checked to be an Integer. Bit 0 is forced on top of the stored flags
      // before they are passed on.
      int changedFlags = ComposeRuntime.updateChangedFlags(1 | this.flags);
      StoreHelpers.StoreRoute(
         this.kind,
         this.onClick,
         this.topBar,
         this.bottomBar,
         this.navigation,
         this.drawer,
         this.snackbar,
         this.overlay,
         this.fallback,
         this.theme,
         composer,
         changedFlags
      );
      return Unit.INSTANCE;
   }
}
