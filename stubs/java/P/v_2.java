// Stand-in for library internal v_2: only the members app/ui/MultiListener.java calls.
package P;

public class v_2 {
}
