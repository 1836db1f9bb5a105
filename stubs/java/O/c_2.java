// Stand-in for AndroidX core internal ContentInfoCompat helper: only the members app/home/listeners/EventAdapter.java calls.
package O;

public class c_2 {
    public static Object e(android.content.ClipData p0, int p1) {
        return null;
    }

    public static void h(android.view.ContentInfo.Builder p0, int p1) {
    }

    public static void i(android.view.ContentInfo.Builder p0, android.net.Uri p1) {
    }

    public static void j(android.view.ContentInfo.Builder p0, android.os.Bundle p1) {
    }
}
