// Stand-in for Firebase Crashlytics internal n_2: only the members app/ui/ListenerAdapter.java calls.
package k3;

public class n_2 {
    public Object e;
    public Object m;

    public static Object a(Object p0) {
        return null;
    }
}
