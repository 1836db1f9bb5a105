// Stand-in for Firebase Analytics (measurement) internal q0_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class q0_2 {
    public T0_2 A;
    public e0_2 s;
    public W_2 t;
    public v1.a_2 y;

    public boolean e() {
        return false;
    }

    public static void i(e0_2 p0) {
    }

    public static void j(T0_2 p0) {
    }

    public static void k(W_2 p0) {
    }

    public SessionController n() {
        return null;
    }
}
