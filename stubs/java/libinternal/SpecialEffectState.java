// Stand-in for AndroidX/Material internal SpecialEffectState: only the members app/dispatch3/TaskRunnable.java calls.
package libinternal;

public class SpecialEffectState {
    public void d() {
    }
}
