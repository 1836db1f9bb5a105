// Stand-in for AndroidX activity internal ComponentActivity back-press helper: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.activity;

public class j_2 {
    public static void d(androidx.fragment.app.FragmentActivity p0) {
    }
}
