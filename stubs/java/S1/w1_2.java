// Stand-in for Firebase Analytics (measurement) internal w1_2: only the members app/home/listeners/EventAdapter.java calls.
package S1;

public class w1_2 {
    public Object l;

    public void i() {
    }

    public void m() {
    }
}
