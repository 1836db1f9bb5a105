// Stand-in for Material Components internal BottomSheetDialog.EdgeToEdgeCallback: only the members app/ui/ListenerAdapter.java calls.
package i2;

public class g {
    public g(Object p0, androidx.core.view.WindowInsetsCompat p1) {
    }

    public void e(Object p0) {
    }
}
