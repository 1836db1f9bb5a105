// Stand-in for AndroidX/Material internal MaterialCalendarState: only the members app/ui/click/ClickHandler.java calls.
package libinternal;

public class MaterialCalendarState {
    public int l0;

    public void e0(int p0) {
    }
}
