package app.media;

/**
 * Immutable pair of a cache switch and an entry limit.
 */
public final class CacheSpec {
   /**
    * Shared default with zero entries and caching turned off.
    */
   public static final CacheSpec EMPTY = new CacheSpec(0, false);
   public final boolean enabled;
   public final int maxEntries;

   public CacheSpec(int maxEntries, boolean enabled) {
      this.enabled = enabled;
      this.maxEntries = maxEntries;
   }
}
