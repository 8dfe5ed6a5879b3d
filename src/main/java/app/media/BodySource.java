/*
 * Closeable holder that exposes a ResponseBody and a BufferedSource; opening the source may throw
 * IOException.
 */
package app.media;

import java.io.Closeable;
import java.io.IOException;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class BodySource implements Closeable {
   public abstract ResponseBody body();

   public abstract BufferedSource source() throws IOException;
}
