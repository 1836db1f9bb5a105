// Stand-in for AndroidX core internal ViewCompat: only the members app/ui/ListenerAdapter.java and app/ui/MultiListener.java call.
package O;

public class W_2 {
    public static java.util.WeakHashMap a;
}
