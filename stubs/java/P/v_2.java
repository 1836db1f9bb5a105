// Stand-in for AndroidX core internal v_2: only the members app/ui/MultiListener.java calls.
package P;

public interface v_2 {
    void onCancel();
}
