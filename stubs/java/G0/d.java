// Stand-in for AndroidX viewpager internal ViewPager.ItemInfo: only the members app/core/SortComparator.java calls.
package G0;

public class d {
    public int b;
}
