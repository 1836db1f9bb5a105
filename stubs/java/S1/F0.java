// Stand-in for Firebase Analytics (measurement) internal F0: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class F0 {
    public static C0_2 c(char p0) {
        return null;
    }
}
