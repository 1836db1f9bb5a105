// Stand-in for Firebase Messaging internal token Store: only the members app/dispatch2/TaskRunnable.java calls.
package N3;

public class CallbackDispatcher {
}
