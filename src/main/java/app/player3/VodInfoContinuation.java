/*
 * Suspension state for loadVodInfo that keeps the resumed result, the label and one spilled view
 * model. On resume it stores the result, sets the label's sign bit and calls loadVodInfo again
 * with this object and 0.
 */
package app.player3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VodInfoContinuation extends ContinuationImpl {
    public PlayerViewModel spilledViewModel;
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public VodInfoContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = playerViewModel;
    }

    @Override // app.coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadVodInfo(this.viewModel, 0, this);
    }
}
