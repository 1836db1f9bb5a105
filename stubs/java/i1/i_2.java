// Stand-in for AndroidX emoji2 internal i_2: only the members app/ui/MultiListener.java calls.
package i1;

public class i_2 {
    public i_2(android.widget.EditText p0) {
    }
}
