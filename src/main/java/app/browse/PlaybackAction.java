/*
 * Composable callback that draws one episode through Dialog and picks the layout by mode: 0
 * renders episodeRow, any other value renders episodeCard. Both layouts receive the same episode,
 * title, subtitle, position and completion callback.
 */
package app.browse;

import kotlin.Unit;
import com.melrelin.app.core.data.Episode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.guide.Dialog;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class PlaybackAction implements Function2 {
   public final int mode;
   public final Episode episode;
   public final String title;
   public final String subtitle;
   /**
    * Passed through as a long to both episodeRow and episodeCard, without conversion.
    */
   public final long position;
   public final Function0 onComplete;
   public final int flags;

   public PlaybackAction(Episode episode, String title, String subtitle, long position, Function0 onComplete, int flags, int mode) {
      this.mode = mode;
      this.episode = episode;
      this.title = title;
      this.subtitle = subtitle;
      this.position = position;
      this.onComplete = onComplete;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Bit 0 is ORed into the stored flags before normalizing. With flags 0 this is
            // updateChangedFlags(1), and the same value is used in both branches.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flags);
            Dialog.episodeRow(this.episode, this.title, this.subtitle, this.position, this.onComplete, composer, changedFlags);
            break;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.flags);
            Dialog.episodeCard(this.episode, this.title, this.subtitle, this.position, this.onComplete, composer, changedFlags);
         }
      }

      return Unit.INSTANCE;
   }
}
