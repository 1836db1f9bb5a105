// Stand-in for AndroidX/Material internal InputContentInfoBase: only the members app/home/listeners/EventAdapter.java calls.
package libinternal;

public class InputContentInfoBase {
    public InputContentInfoBase(android.net.Uri p0, android.content.ClipDescription p1, android.net.Uri p2, int p3, boolean p4) {
    }
}
