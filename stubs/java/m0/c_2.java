// Stand-in for library internal c_2: only the members app/ui/ListenerAdapter.java calls.
package m0;

public class c_2 {
}
