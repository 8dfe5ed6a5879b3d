package app.media;

import effect.ConditionalEffect;
import java.io.Closeable;
import app.player.ResponseBody;
import stream.BufferedSource;
import stream.MediaType;
import stream.Source;
import stream.SourceStream;
import util.IoUtils;

public final class ClosableSource extends BodySource {
   public final MediaType contentSource;
   public final Source resource;
   public final String mediaType;
   public final Closeable cacheKey;
   public boolean closed;
   public SourceStream bufferedSource;

   public ClosableSource(Source resource, MediaType contentSource, String mediaType, Closeable cacheKey) {
      this.resource = resource;
      this.contentSource = contentSource;
      this.mediaType = mediaType;
      this.cacheKey = cacheKey;
   }

   @Override
   public final ResponseBody body() {
      // Always null here, so the bytes can only be read through source().
      return null;
   }

   @Override
   public final synchronized void close() {
      // Set first so that any later source() call throws, even if a close below fails.
      this.closed = true;
      SourceStream current = this.bufferedSource;
      // The stream is closed only if source() ever opened it; cacheKey is closed only when it is
      // present.
      if (current != null) {
         IoUtils.closeQuietly(current);
      }

      Closeable closeable = this.cacheKey;
      if (closeable != null) {
         IoUtils.closeQuietly(closeable);
      }
   }

   @Override
   public final synchronized BufferedSource source() {
      if (this.closed) {
         throw new IllegalStateException("closed");
      } else {
         SourceStream current = this.bufferedSource;
         // The stream is opened once, on first use, and every later call returns the same buffered
         // source.
         return current != null ? current : (this.bufferedSource = ConditionalEffect.buffer(this.contentSource.open(this.resource)));
      }
   }
}
