/*
 * Holds a Key and a SizeSpec built from the given size. equals and hashCode look only at the
 * class, so any two Tokens compare equal and share one hash.
 */
package app.media;

import sizing.Config;
import sizing.SizeSpec;

public final class Token {
   public final Key key;
   public final SizeSpec budget;

   public Token(int size, Key key) {
      this.key = key;
      int defaultSize = Config.DEFAULT;
      this.budget = new SizeSpec(size);
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Token;
   }

   @Override
   public final int hashCode() {
      return Token.class.hashCode();
   }
}
