package app.media;

import app.player.ResponseBody;

/**
 * A response body that carries only an int size.
 */
public final class SizedBody extends ResponseBody {
   public final int size;

   public SizedBody(int size) {
      this.size = size;
   }
}
