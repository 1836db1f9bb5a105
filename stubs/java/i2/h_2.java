// Stand-in for Material Components internal BottomSheetDialog: only the members app/ui/ListenerAdapter.java calls.
package i2;

public class h_2 {
    public libinternal.BottomSheetState q;
    public Object t;
    public g x;

    public Object getWindow() {
        return null;
    }
}
