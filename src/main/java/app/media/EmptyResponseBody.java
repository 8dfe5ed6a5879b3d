/*
 * ResponseBody with no content: it has no media type, a length of 0 and a source that is already
 * at its end.
 */
package app.media;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class EmptyResponseBody extends ResponseBody {
   // ResponseBody's abstract members, answered as an empty body.
   @Override
   public final MediaType contentType() {
      return null;
   }

   @Override
   public final long contentLength() {
      return 0L;
   }

   @Override
   public final BufferedSource source() {
      return new Buffer();
   }
}
