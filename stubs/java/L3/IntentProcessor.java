// Stand-in for Firebase Messaging internal IntentProcessor: only the members app/dispatch2/TaskRunnable.java calls.
package L3;

public class IntentProcessor {
    public void process(android.content.Intent p0) {
    }
}
