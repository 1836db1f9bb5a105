package app.flowcheck;

import app.flow.ResultCollector;

import kotlin.coroutines.CoroutineContext;

/** Wraps a collector with the context it collects in; released when collection ends. */
public final class CheckedCollector implements ResultCollector {
    public final ResultCollector collector;
    public CoroutineContext context;

    public CheckedCollector(ResultCollector collector, CoroutineContext context) {
        this.collector = collector;
        this.context = context;
    }

    public final void release() {
        this.context = null;
    }
}
