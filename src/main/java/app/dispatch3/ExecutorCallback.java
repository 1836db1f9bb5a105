/*
 * Wraps a listener or task object together with an Executor and forwards a TokenTask to it in the
 * way chosen by the constructor used. Each constructor fixes kind, and dispatch switches on it.
 * Kind 0 cancels synchronously, and only for canceled tasks. Kinds 1 to 3 filter the task by its
 * outcome and then hand a DrawDate to the executor, while kind 4 always does so. Paths 0 to 3
 * first check under lock that delegate is non-null. The cancel, fail and complete methods instead
 * push an outcome into a TokenTask delegate.
 */
package app.dispatch3;

import java.util.concurrent.Executor;

import executor.DirectExecutor;

public final class ExecutorCallback implements ResultDispatcher, FreeBetItem, ErrorListener, BetNumberList {

    /**
     * Set only by the constructors to a value from 0 to 4; dispatch sends 0 to 3 to their own
     * branches and everything else to the default branch.
     */
    public final int kind;
    /**
     * A fresh object per instance, except with kind 4, where it is the supplied SharedLock so that
     * synchronizing here shares a monitor with anything else holding that lock.
     */
    public final Object lock;
    public final Executor executor;
    public final Object delegate;

    /**
     * The executor is stored, but the kind 0 path of dispatch never uses it; cancellation runs on
     * the dispatching thread.
     */
    public ExecutorCallback(final DirectExecutor executor,
                            final BetNumberList delegate) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(final Executor executor,
                            final NextDrawDates delegate) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(final Executor executor,
                            final ErrorListener delegate) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    public ExecutorCallback(final Executor executor,
                            final FreeBetItem delegate) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = delegate;
    }

    /**
     * This is the only constructor that takes its lock from outside instead of creating one.
     */
    public ExecutorCallback(final Executor executor,
                            final SharedLock lock,
                            final TokenTask delegate) {
        this.kind = 4;
        this.executor = executor;
        this.lock = lock;
        this.delegate = delegate;
    }

    @Override
    public void dispatch(final TokenTask task) {
        switch (this.kind) {
            case 0:
                // Under kind 0, tasks that are not canceled are ignored.
                if (task.canceled) {
                    synchronized (this.lock) {
                        if (this.delegate == null) {
                            return;
                        }
                    }
                    // Runs on the calling thread
                    final TaskRunnable action = new TaskRunnable(0, this);
                    action.run();
                }
                return;
            case 1:
                this.notifyResult(task);
                return;
            case 2:
                this.notifyError(task);
                return;
            case 3:
                this.notifyCancel(task);
                return;
            // Kind 4 forwards every task, whatever its outcome, and skips the null check on
            // delegate.
            default: {
                final DrawDate action2 = new DrawDate(this, 4, task);
                this.executor.execute(action2);
                return;
            }
        }
    }

    private void notifyResult(final TokenTask task) {
        synchronized (this.lock) {
            if (this.delegate == null) {
                return;
            }
        }
        this.executor.execute(new DrawDate(this, 1, task));
    }

    private void notifyError(final TokenTask task) {
        // Only tasks that neither succeeded nor were canceled get past this check.
        if (task.isSuccessful() || task.canceled) {
            return;
        }
        synchronized (this.lock) {
            if (this.delegate == null) {
                return;
            }
        }
        this.executor.execute(new DrawDate(this, 2, task));
    }

    private void notifyCancel(final TokenTask task) {
        // Only successful tasks get past this check.
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (this.lock) {
            if (this.delegate == null) {
                return;
            }
        }
        this.executor.execute(new DrawDate(this, 3, task));
    }

    /**
     * This and the next two methods cast delegate to TokenTask, which only the kind 4 constructor
     * guarantees; with any other delegate type the cast throws ClassCastException.
     */
    @Override
    public void cancel() {
        ((TokenTask) this.delegate).setCanceled();
    }

    @Override
    public void fail(final Exception ex) {
        ((TokenTask) this.delegate).setException(ex);
    }

    @Override
    public void complete(final Object o) {
        ((TokenTask) this.delegate).setResult(o);
    }
}
