// Stand-in for library internal o_2: only the members app/ui/ListenerAdapter.java calls.
package l;

public interface o_2 {
}
