// Stand-in for AndroidX RecyclerView internal GapWorker.Task: only the members app/core/SortComparator.java calls.
package v0;

public class k_2 {
    public boolean a;
    public int b;
    public int c;
    public Object d;
}
