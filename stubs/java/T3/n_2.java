// Stand-in for an unidentified library's internal n_2: only the members app/home/listeners/EventAdapter.java calls.
package T3;

public class n_2 {
    public n_2(Y.g p0) {
    }
}
