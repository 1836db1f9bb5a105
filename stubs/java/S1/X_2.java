// Stand-in for library internal X_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class X_2 {
}
