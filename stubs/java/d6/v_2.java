// Stand-in for an unidentified library's internal v_2: only the members app/core/SortComparator.java calls.
package d6;

public class v_2 {
    public int compareTo(v_2 p0) {
        return 0;
    }
}
