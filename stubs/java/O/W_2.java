// Stand-in for library internal W_2: only the members app/ui/ListenerAdapter.java and app/ui/MultiListener.java calls.
package O;

public class W_2 {
    public static java.util.WeakHashMap a;
}
