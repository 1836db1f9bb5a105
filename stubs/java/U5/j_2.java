// Stand-in for OkHttp internal RealConnection: only the members app/core/LottoNoteStore.java and app/task/QueuedTask.java call.
package U5;

public class j_2 {
    public Object b;
    public java.net.Socket d_2;
    public Object g_2;
    public boolean j;
    public int l;
    public int m;
    public int n;
    public java.util.List p;
    public long q;

    public static void d(Object p0, Object p1, java.io.IOException p2) {
    }
}
