// Stand-in for AndroidX GridLayout internal f_2: only the members app/core/SortComparator.java calls.
package s;

public class f_2 {
    public int m;
}
