package app.media;

import java.io.Closeable;
import app.player.ResponseBody;
import stream.BufferedSource;

/**
 * A closeable body whose bytes are read through source().
 */
public abstract class BodySource implements Closeable {
   public abstract ResponseBody body();

   public abstract BufferedSource source();
}
