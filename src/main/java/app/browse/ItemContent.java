/*
 * Composable callback that calls StoreHelpers.StoreRoute again with a captured store kind, click
 * handler, view model and seven no-argument callbacks. The Composer comes from the first argument.
 * The changed mask argument is only cast; the mask actually sent is the stored flags with bit 0
 * set.
 */
package app.browse;

import kotlin.Unit;
import com.melrelin.app.core.data.StoreKind;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.store2.StoreHelpers;

public final class ItemContent implements Function2 {
   public final Function0 topBar;
   public final StoreKind kind;
   public final Function0 bottomBar;
   public final Function0 overlay;
   public final Function0 fallback;
   public final Function0 navigation;
   public final Function0 drawer;
   public final Function0 snackbar;
   /**
    * Passed to StoreRoute in the position after the seven callbacks.
    */
   public final BrowseViewModel theme;
   public final Function1 onClick;
   public final int flags;

   public ItemContent(
      StoreKind kind,
      Function1 onClick,
      Function0 topBar,
      Function0 bottomBar,
      Function0 navigation,
      Function0 drawer,
      Function0 snackbar,
      Function0 overlay,
      Function0 fallback,
      BrowseViewModel theme,
      int flags
   ) {
      // The constructor parameters follow StoreRoute's argument order, which invoke keeps when
      // forwarding.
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
      // With flags 0 this gives updateChangedFlags(1). The two trailing zeros are passed to
      // StoreRoute as fixed values.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flags);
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
         changedFlags,
         0,
         0
      );
      return Unit.INSTANCE;
   }
}
