package sizing;

/**
 * Stand-in for an unidentified library class (a holder of a default size, read by the copy in
 * app/media/Token.java); no class of the libraries in the build answers it.
 */
public final class Config {
   public static final int DEFAULT = 0;
}
