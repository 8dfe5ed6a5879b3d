package app.media;

/**
 * Stand-in for an unidentified library class (the key held by the copy in app/media/Token.java);
 * no class of the libraries in the build answers it.
 */
public final class Key {
}
