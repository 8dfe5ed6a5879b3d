/*
 * BodySource backed by a file. The resource Path is opened on the given FileSystem only on the
 * first source() call, and that buffered source is reused afterwards. close and source are
 * synchronized on the same instance, so a close cannot interleave with opening the source.
 */
package app.media;

import okio.Okio;
import java.io.Closeable;
import java.io.IOException;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;
import okhttp3.internal.Util;

public final class ClosableSource extends BodySource {
   public final FileSystem contentSource;
   public final Path resource;
   public final String mediaType;
   public final Closeable cacheKey;
   public boolean closed;
   public BufferedSource bufferedSource;

   public ClosableSource(Path resource, FileSystem contentSource, String mediaType, Closeable cacheKey) {
      this.resource = resource;
      this.contentSource = contentSource;
      this.mediaType = mediaType;
      this.cacheKey = cacheKey;
   }

   @Override
   public final ResponseBody body() {
      // No ResponseBody is kept; the content is read through source().
      return null;
   }

   @Override
   public final synchronized void close() {
      // closed is set first, so any later source() call throws, even though bufferedSource still
      // holds its reference.
      this.closed = true;
      BufferedSource current = this.bufferedSource;
      if (current != null) {
         Util.closeQuietly(current);
      }

      // cacheKey is optional; when it is given, it is closed together with the source.
      Closeable closeable = this.cacheKey;
      if (closeable != null) {
         Util.closeQuietly(closeable);
      }
   }

   @Override
   public final synchronized BufferedSource source() throws IOException {
      if (this.closed) {
         throw new IllegalStateException("closed");
      } else {
         BufferedSource current = this.bufferedSource;
         // The first call opens and caches the source, and later calls return that same instance,
         // so all callers share one read position.
         return current != null ? current : (this.bufferedSource = Okio.buffer(this.contentSource.source(this.resource)));
      }
   }
}
