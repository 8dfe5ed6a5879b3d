/*
 * InputStream wrapper that forwards every call to the wrapped stream. It only changes what
 * available() reports: a large constant until any read returns -1, then 0.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
   public final InputStream stream;
   // Reported by available(); drops to 0 once the wrapped stream reaches its end.
   public int remaining;

   public LimitedInputStream(InputStream stream) {
      this.stream = stream;
      // Starts at 2^30 and is never lowered by reads or skips; only reaching the end of the stream
      // changes it.
      this.remaining = 1073741824;
   }

   @Override
   public final int available() {
      return this.remaining;
   }

   @Override
   public final void close() throws IOException {
      this.stream.close();
   }

   @Override
   public final int read() throws IOException {
      int value = this.stream.read();
      if (value == -1) {
         this.remaining = 0;
      }

      return value;
   }

   @Override
   public final long skip(long count) throws IOException {
      // Skipping does not update remaining, even when the skip reaches the end of the stream.
      return this.stream.skip(count);
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      int count = this.stream.read(buffer);
      if (count == -1) {
         this.remaining = 0;
      }

      return count;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int count = this.stream.read(buffer, offset, length);
      if (count == -1) {
         this.remaining = 0;
      }

      return count;
   }
}
