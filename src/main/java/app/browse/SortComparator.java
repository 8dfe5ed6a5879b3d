/*
 * Comparator with two orderings chosen by mode. Mode 0 orders strings by their integer value; any
 * other mode orders StoreItem objects by rating from highest to lowest.
 */
package app.browse;

import com.melrelin.app.core.data.StoreItem;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class SortComparator implements Comparator {
   public final int mode;

   public SortComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      switch (this.mode) {
         case 0: {
            // Strings that are not integers count as 0. So "10" sorts after "9", where plain
            // string order would put it first, and "abc" ties with "0".
            Integer firstNumber = StringsKt.toIntOrNull((String)first);
            Integer firstValue = firstNumber != null ? firstNumber : 0;
            Integer secondNumber = StringsKt.toIntOrNull((String)second);
            result = ComparisonsKt.compareValues(firstValue, secondNumber != null ? secondNumber : 0);
            break;
         }
         default: {
            // Ratings sort in descending order: the second item's rating comes first.
            String secondRating = ((StoreItem)second).getRating();
            float firstRatingValue = 0.0F;
            Float parsedSecond;
            float secondRatingValue;
            // A null or unparsable rating counts as 0.0, and the first item's rating below is
            // handled the same way.
            if (secondRating != null && (parsedSecond = StringsKt.toFloatOrNull(secondRating)) != null) {
               secondRatingValue = parsedSecond;
            } else {
               secondRatingValue = 0.0F;
            }

            Float secondBoxed = secondRatingValue;
            String firstRating = ((StoreItem)first).getRating();
            if (firstRating != null) {
               Float parsedFirst = StringsKt.toFloatOrNull(firstRating);
               if (parsedFirst != null) {
                  firstRatingValue = parsedFirst;
               }
            }

            // The arguments are swapped. For ratings 7.5 (first) and 8.0 (second) this is
            // compareValues(8.0, 7.5), which is positive, so the first item sorts after the
            // second.
            result = ComparisonsKt.compareValues(secondBoxed, firstRatingValue);
         }
      }

      return result;
   }
}
