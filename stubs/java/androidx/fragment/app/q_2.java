// Stand-in for AndroidX fragment internal Fragment: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.fragment.app;

public class q_2 {
    public Object T;

    public Object l() {
        return null;
    }
}
