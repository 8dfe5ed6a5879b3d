/*
 * Suspension state for currentProgrammeTitle, with no spilled locals. On resume it stores the
 * result, sets the label's sign bit and calls currentProgrammeTitle again with this object and 0
 * as its int argument.
 */
package app.player3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgrammeTitleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public ProgrammeTitleContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.viewModel = playerViewModel;
    }

    @Override // app.coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.currentProgrammeTitle(this.viewModel, 0, this);
    }
}
