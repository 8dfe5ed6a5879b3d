package app.media;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * A response body that carries only an int size.
 */
public final class SizedBody extends ResponseBody {
   public final int size;

   public SizedBody(int size) {
      this.size = size;
   }

   // ResponseBody's abstract members: only the size is known, there are no bytes to read.
   @Override
   public final MediaType contentType() {
      return null;
   }

   @Override
   public final long contentLength() {
      return this.size;
   }

   @Override
   public final BufferedSource source() {
      throw new IllegalStateException("Cannot read raw response body of a converted body.");
   }
}
