// Stand-in for library internal WorkerThreadFactory: only the members app/home/listeners/TaggedDelegate.java calls.
package threads;

public class WorkerThreadFactory {
}
