// Stand-in for Firebase Analytics (measurement) internal BooleanPrefItem: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class BooleanPrefItem {
    private boolean value;

    public void a(boolean value) {
        this.value = value;
    }

    public boolean b() {
        return value;
    }
}
