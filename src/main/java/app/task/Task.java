/*
 * Base of a named unit of work; runOnce does one step and returns a long for the next run.
 */
package app.task;

import y5.g;

public abstract class Task {

    public final String name;
    public final boolean daemon;

    public long nextExecuteNanos;

    public NextDrawDates runner;

    public Task(String name, boolean daemon) {
        g.e(name, "name");
        this.name = name;
        this.daemon = daemon;
        this.nextExecuteNanos = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
