package app.browse;

import app.base.Unit;
import functions.Action;
import java.util.List;
import runtime.Counter;

public final class CarouselStep implements Action {
   public final int mode;
   public final List items;
   public final Counter selection;

   public CarouselStep(List items, Counter selection, int mode) {
      this.mode = mode;
      this.items = items;
      this.selection = selection;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            Counter counter = this.selection;
            // Adding the size before the modulo keeps the index from going negative: index 0 of 5
            // items becomes (0-1+5)%5 = 4.
            counter.setIntValue((counter.getIntValue() - 1 + this.items.size()) % this.items.size());
            break;
         }
         default: {
            Counter counter = this.selection;
            // Steps forward and wraps around, so index 4 of 5 becomes 0. An empty list throws
            // ArithmeticException.
            counter.setIntValue((counter.getIntValue() + 1) % this.items.size());
         }
      }

      return Unit.INSTANCE;
   }
}
