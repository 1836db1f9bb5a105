// Stand-in for Google datatransport internal SchemaManager: only the members app/ui/ListenerAdapter.java calls.
package a1;

public class k_2 {
    public static String o;

    public k_2(int p0, android.content.Context p1, String p2) {
    }
}
