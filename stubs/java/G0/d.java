// Stand-in for library internal d: only the members app/core/SortComparator.java calls.
package G0;

public class d {
    public int b;
}
