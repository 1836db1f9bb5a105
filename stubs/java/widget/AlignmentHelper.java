// Stand-in for AppCompat internal AlignmentHelper: only the members records/LayoutCallback.java calls.
package widget;

public class AlignmentHelper {
    public void apply(int p0, int p1) {
    }
}
