/*
 * Suspension state for loadSeriesInfo. It keeps the resumed result, the label, and a spilled view
 * model and int across suspensions. On resume it stores the result, sets the label's sign bit and
 * calls loadSeriesInfo again with this object, passing 0 for the int.
 */
package app.player3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public PlayerViewModel spilledViewModel;
    public int spilledInt;
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public FetchContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = playerViewModel;
    }

    @Override // app.coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.loadSeriesInfo(this.viewModel, 0, this);
    }
}
