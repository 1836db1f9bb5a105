// Stand-in for Google datatransport internal c_2: only the members app/ui/ListenerAdapter.java calls.
package V0;

public class c_2 {
    public Object l;
}
