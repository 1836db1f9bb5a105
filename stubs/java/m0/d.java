// Stand-in for library internal d: only the members app/ui/ListenerAdapter.java calls.
package m0;

public class d {
    public Object a;
}
