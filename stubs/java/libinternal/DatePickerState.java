// Stand-in for AndroidX/Material internal DatePickerState: only the members app/ui/click/ClickHandler.java calls.
package libinternal;

public class DatePickerState {
    public android.widget.Button O0;

    public void g0() {
    }
}
