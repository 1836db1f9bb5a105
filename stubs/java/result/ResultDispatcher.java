// Stand-in for Play services base internal ResultDispatcher: only the members version/CallbackDispatcher.java calls.
package result;

public class ResultDispatcher {
    public void dispatch(callback.PendingResult p0, int p1) {
    }
}
