/*
 * Coroutine continuation for a suspending BitmapFactoryDecoder.decode call. Its fields keep the
 * call's intermediate values across suspension points.
 */
package app.media;

import coil.decode.BitmapFactoryDecoder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class SuspendingContinuation extends ContinuationImpl {
   public final BitmapFactoryDecoder owner;
   public int label;
   public Object input;
   public Object result;
   public Semaphore state;

   public SuspendingContinuation(BitmapFactoryDecoder owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resume, so decode can tell it apart
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.decode(this);
   }
}
