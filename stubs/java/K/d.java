// Stand-in for AndroidX core internal d: only the members app/ui/MultiListener.java calls.
package K;

public interface d {
    boolean d(android.view.View p0);
}
