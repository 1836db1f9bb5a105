// Stand-in for library internal CallbackDispatcher: only the members app/dispatch2/TaskRunnable.java calls.
package N3;

public class CallbackDispatcher {
}
