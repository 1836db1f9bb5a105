// Stand-in for Play services base internal PendingResult: only the members version/CallbackDispatcher.java calls.
package callback;

public class PendingResult {
}
