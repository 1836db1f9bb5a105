// Stand-in for an unidentified library's internal f_2: only the members app/core/SortComparator.java calls.
package e6;

public class f_2 {
    public d6.v_2 a;
}
