package app.browse;

import app.base.Unit;
import com.melrelin.app.core.data.Episode;
import functions.Action;
import functions.ValueCallback;

public final class EpisodeAction implements Action {
   public final int mode;
   public final ValueCallback onSelect;
   public final Episode episode;

   public EpisodeAction(ValueCallback onSelect, Episode episode, int mode) {
      this.mode = mode;
      this.onSelect = onSelect;
      this.episode = episode;
   }

   @Override
   public final Object invoke() {
      // Every mode passes the episode to onSelect, so mode has no effect on behaviour.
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
