/*
 * Resumption frame for BrowseViewModel.loadSeriesItems. On resume it stores the result, sets the
 * top bit of suspendFlags and calls loadSeriesItems again with the same host and with itself as
 * the continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class RefreshRowsContinuation extends ContinuationImpl {
    public final BrowseViewModel host;
    /**
     * This class neither reads nor writes these fields. Only result and suspendFlags are set here.
     */
    public BrowseViewModel state;
    public List items;
    public Iterator iterator;
    public String title;
    public Object result;
    public int suspendFlags;

    public RefreshRowsContinuation(BrowseViewModel browseViewModel, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.host = browseViewModel;
    }

    @Override // x8.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return BrowseViewModel.loadSeriesItems(this.host, this);
    }
}
