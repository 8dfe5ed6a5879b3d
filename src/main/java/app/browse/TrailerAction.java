/*
 * Click callback that opens the title's trailer. When fromRemote is set, the URL from
 * Dialog.trailerUrl goes to onTrailer; otherwise the URL from Dialog.trailerEmbedUrl is written
 * into trailerState. Both modes run the same code.
 */
package app.browse;

import kotlin.Unit;
import com.melrelin.app.core.data.TitleDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.guide.Dialog;
import androidx.compose.runtime.MutableState;

public final class TrailerAction implements Function0 {
   public final int mode;
   public final boolean fromRemote;
   public final TitleDetails details;
   public final Function1 onTrailer;
   public final MutableState trailerState;

   public TrailerAction(boolean fromRemote, TitleDetails details, Function1 onTrailer, MutableState trailerState, int mode) {
      this.mode = mode;
      this.fromRemote = fromRemote;
      this.details = details;
      this.onTrailer = onTrailer;
      this.trailerState = trailerState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            boolean remote = this.fromRemote;
            TitleDetails title = this.details;
            if (remote) {
               String url = Dialog.trailerUrl(title.getYoutubeTrailer());
               // A null URL means neither onTrailer nor trailerState is touched, so the click has
               // no effect.
               if (url != null) {
                  this.onTrailer.invoke(url);
               }
            } else {
               String url = Dialog.trailerEmbedUrl(title.getYoutubeTrailer());
               if (url != null) {
                  // Writing the MutableState recomposes whatever reads trailerState, which is how
                  // the embedded URL reaches the screen.
                  this.trailerState.setValue(url);
               }
            }
            break;
         }
         default: {
            boolean remote = this.fromRemote;
            TitleDetails title = this.details;
            if (remote) {
               String url = Dialog.trailerUrl(title.getYoutubeTrailer());
               if (url != null) {
                  this.onTrailer.invoke(url);
               }
            } else {
               String url = Dialog.trailerEmbedUrl(title.getYoutubeTrailer());
               if (url != null) {
                  this.trailerState.setValue(url);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
