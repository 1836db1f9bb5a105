// Stand-in for AndroidX lifecycle internal J: only the members app/ui/ListenerAdapter.java calls.
package androidx.lifecycle;

public class J {
    public static J m;

    public Object j(m0.c_2 p0) {
        return null;
    }
}
