// Stand-in for library internal d: only the members app/ui/ListenerAdapter.java calls.
package k;

public class d {
    public Object b;
}
