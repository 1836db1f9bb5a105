// Stand-in for an unidentified library's internal a_2: only the members app/ui/MultiListener.java calls.
package q0;

public class a_2 {
    public static RuntimeException e(java.util.Iterator p0) {
        return null;
    }
}
