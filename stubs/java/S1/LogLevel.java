// Stand-in for Firebase Analytics (measurement) internal LogLevel: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class LogLevel {
    public void b(String p0) {
    }

    public void c(Object p0, String p1) {
    }
}
