// Stand-in for Firebase Components internal WorkerThreadFactory: only the members app/home/listeners/TaggedDelegate.java calls.
package threads;

public class WorkerThreadFactory implements java.util.concurrent.ThreadFactory {
    public Thread newThread(Runnable task) {
        return new Thread(task);
    }
}
