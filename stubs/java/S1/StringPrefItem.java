// Stand-in for Firebase Analytics (measurement) internal StringPrefItem: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class StringPrefItem {
    public String f() {
        return null;
    }
}
