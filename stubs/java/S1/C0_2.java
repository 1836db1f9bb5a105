// Stand-in for Firebase Analytics (measurement) internal C0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class C0_2 {
    public static C0_2 UNINITIALIZED;
}
