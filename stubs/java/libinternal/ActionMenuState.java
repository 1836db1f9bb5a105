// Stand-in for AndroidX/Material internal ActionMenuState: only the members app/ui/ListenerAdapter.java calls.
package libinternal;

public class ActionMenuState {
    public k.m_2 F;
    public l.o_2 K;
}
