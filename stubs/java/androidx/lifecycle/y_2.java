// Stand-in for AndroidX lifecycle internal LiveData: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.lifecycle;

public class y_2 {
    public Object a;
    public Object f;
    public static Object k;

    public void j(Object p0) {
    }
}
