package sizing;

/**
 * Stand-in for an unidentified library class (a size budget, built by the copy in
 * app/media/Token.java); no class of the libraries in the build answers it.
 */
public final class SizeSpec {
   public final int size;

   public SizeSpec(int size) {
      this.size = size;
   }
}
