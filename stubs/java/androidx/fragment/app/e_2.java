// Stand-in for AndroidX fragment internal special-effects animation holder: only the members app/dispatch3/TaskRunnable.java calls.
package androidx.fragment.app;

public class e_2 {
    public android.view.ViewGroup b;
    public android.view.View c;
    public libinternal.SpecialEffectState d;
}
