package app.media;

import continuation.ContinuationBase;
import sizing.FetchState;

public final class SuspendingContinuation extends ContinuationBase {
   public final SuspendMachine owner;
   public int label;
   public Object input;
   public Object result;
   public FetchState state;

   public SuspendingContinuation(SuspendMachine owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its low bits; execute then receives this same object
      // with the stored result.
      this.label |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
}
