/*
 * Moves a shared selection index through a list with wraparound, as a no-argument callback. Mode 0
 * steps back and any other mode steps forward.
 */
package app.browse;

import app.base.Unit;
import kotlin.jvm.functions.Function0;
import java.util.List;
import androidx.compose.runtime.MutableIntState;

public final class CarouselStep implements Function0 {
   public final int mode;
   public final List items;
   public final MutableIntState selection;

   public CarouselStep(List items, MutableIntState selection, int mode) {
      this.mode = mode;
      this.items = items;
      this.selection = selection;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            MutableIntState counter = this.selection;
            // Adding the size before the modulo keeps the result non-negative: with 5 items, 0
            // becomes (0 - 1 + 5) % 5 = 4. items must not be empty, since % 0 throws
            // ArithmeticException.
            counter.setIntValue((counter.getIntValue() - 1 + this.items.size()) % this.items.size());
            break;
         }
         default: {
            MutableIntState counter = this.selection;
            // With 5 items, 4 becomes (4 + 1) % 5 = 0, so stepping past the last item returns to
            // the first.
            counter.setIntValue((counter.getIntValue() + 1) % this.items.size());
         }
      }

      return Unit.INSTANCE;
   }
}
