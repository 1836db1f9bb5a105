// Stand-in for Firebase Analytics connector internal a_2: only the members app/ui/ListenerAdapter.java calls.
package b3;

public class a_2 {
}
