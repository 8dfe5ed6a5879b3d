/*
 * Value pair of a BitmapDrawable and a flag saying whether it came from the cache, with equality
 * over both.
 */
package app.media;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableEntry {
   public final BitmapDrawable drawable;
   public final boolean fromCache;

   public DrawableEntry(BitmapDrawable drawable, boolean fromCache) {
      this.drawable = drawable;
      this.fromCache = fromCache;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (!(obj instanceof DrawableEntry)) {
            return false;
         } else {
            DrawableEntry other = (DrawableEntry)obj;
            BitmapDrawable otherDrawable = other.drawable;
            return this.drawable.equals(otherDrawable) && this.fromCache == other.fromCache;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, combined with the
      // drawable's hash in the usual way with 31.
      return this.drawable.hashCode() * 31 + (this.fromCache ? 1231 : 1237);
   }
}
