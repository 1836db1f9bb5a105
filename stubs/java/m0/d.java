// Stand-in for AndroidX lifecycle internal ViewModelInitializer: only the members app/ui/ListenerAdapter.java calls.
package m0;

public class d {
    public Object a;
    public Object b;
}
