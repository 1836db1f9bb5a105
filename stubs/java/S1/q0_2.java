// Stand-in for library internal q0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class q0_2 {
    public S1.T0_2 A;
    public S1.e0_2 s;
    public S1.W_2 t;
    public v1.a_2 y;

    public boolean e() {
        return false;
    }

    public static void i(S1.e0_2 p0) {
    }

    public static void j(S1.T0_2 p0) {
    }

    public static void k(S1.W_2 p0) {
    }

    public Object n() {
        return null;
    }
}
