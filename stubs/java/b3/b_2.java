// Stand-in for Firebase Analytics connector internal b_2: only the members app/ui/ListenerAdapter.java calls.
package b3;

public class b_2 {
}
