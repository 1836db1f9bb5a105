/*
 * Four shared factories that each look up an Executor under one qualifier (lightweight,
 * background, blocking or UI) from the supplied InputBinding and wrap it in a new
 * ExecutorDispatcher on every create call.
 */
package app.injection;

import app.jackpot.InputBinding;

import components.ComponentFactory;
import components.Qualified;

import coroutine.ExecutorDispatcher;

import java.util.concurrent.Executor;

import qualifier.BackgroundQualifier;
import qualifier.BlockingQualifier;
import qualifier.LightweightQualifier;
import qualifier.UiQualifier;

public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(0);
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(1);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);
    public static final ExecutorProvider UI = new ExecutorProvider(3);
    public final int kind;

    public ExecutorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(InputBinding inputBinding) {
        Object e;
        // Kinds 0 to 2 pick the lightweight, background and blocking qualifiers; any other value,
        // including the UI instance's 3, uses the UI qualifier. The lookup result is cast to
        // Executor without a check.
        switch (this.kind) {
            case 0:
                e = inputBinding.get(new Qualified(LightweightQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) e);
            case 1:
                e = inputBinding.get(new Qualified(BackgroundQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) e);
            case 2:
                e = inputBinding.get(new Qualified(BlockingQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) e);
            default:
                e = inputBinding.get(new Qualified(UiQualifier.class, Executor.class));
                return new ExecutorDispatcher((Executor) e);
        }
    }
}
