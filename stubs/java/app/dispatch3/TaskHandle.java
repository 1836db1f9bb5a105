// Stand-in for Play services Tasks internal TaskHandle: only the members app/home/listeners/TaggedDelegate.java calls.
package app.dispatch3;

public class TaskHandle {
    public TokenTask task;
}
