// Stand-in for AndroidX/Material internal BottomSheetState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class BottomSheetState {
    public java.util.ArrayList W;
}
