/*
 * Click callback that hands the captured episode to onSelect. Every mode takes the same path, so
 * the value of mode does not change the outcome.
 */
package app.browse;

import kotlin.Unit;
import com.melrelin.app.core.data.Episode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EpisodeAction implements Function0 {
   public final int mode;
   public final Function1 onSelect;
   public final Episode episode;

   public EpisodeAction(Function1 onSelect, Episode episode, int mode) {
      this.mode = mode;
      this.onSelect = onSelect;
      this.episode = episode;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            this.onSelect.invoke(this.episode);
            break;
         case 1:
            this.onSelect.invoke(this.episode);
            break;
         default:
            this.onSelect.invoke(this.episode);
      }

      return Unit.INSTANCE;
   }
}
