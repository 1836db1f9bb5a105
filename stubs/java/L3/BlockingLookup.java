// Stand-in for Firebase Messaging internal BlockingLookup: only the members app/dispatch2/TaskRunnable.java calls.
package L3;

public class BlockingLookup {
    public Object fetch() {
        return null;
    }
}
