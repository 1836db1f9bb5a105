// Stand-in for AndroidX viewpager2 internal FragmentStateAdapter: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.viewpager2.adapter;

public class c_2 {
    public Object k;

    public void r() {
    }
}
