// Stand-in for library internal BooleanPrefItem: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class BooleanPrefItem {
    public void a(boolean p0) {
    }

    public boolean b() {
        return false;
    }
}
