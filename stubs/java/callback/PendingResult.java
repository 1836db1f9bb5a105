// Stand-in for library internal PendingResult: only the members version/CallbackDispatcher.java calls.
package callback;

public class PendingResult {
}
