// Stand-in for library internal j_2: only the members app/core/LottoNoteStore.java calls.
package U5;

public class j_2 {
    public Object b;
    public Object g_2;
    public boolean j;
    public int l;
    public int m;
    public int n;

    public static void d(Object p0, Object p1, java.io.IOException p2) {
    }
}
