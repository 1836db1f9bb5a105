// Stand-in for Firebase Analytics (measurement) internal W_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class W_2 {
    public LogLevel q;
    public LogLevel y;
}
