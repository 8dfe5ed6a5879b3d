/*
 * Resumption frame for a suspending RowsCollector.emit call. On resume it records the incoming
 * result and calls emit again on the same collector, handing itself back as the continuation.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

import app.store.RowsCollector;

public final class CollectRowsContinuation extends ContinuationImpl {
    /**
     * This is the collector whose emit is re-entered. It is fixed at construction, while the other
     * fields stay mutable.
     */
    public final RowsCollector source;
    public RowsCollector flow;
    public BrowseViewModel state;
    public Collection collection;
    public Iterator iterator;
    public Object value;
    public Object input;
    public int suspendFlags;

    public CollectRowsContinuation(RowsCollector rowsCollector, Continuation continuation) {
        super(continuation);
        this.source = rowsCollector;
    }

    @Override // x8.c_2
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets the top bit and keeps the lower bits unchanged, then re-enters emit with null as
        // the value and this frame as the continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
