// Stand-in for library internal c_2: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.viewpager2.adapter;

public class c_2 {
    public Object k;

    public void r() {
    }
}
