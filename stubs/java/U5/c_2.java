// Stand-in for library internal c_2: only the members app/core/LottoNoteStore.java calls.
package U5;

public class c_2 extends okio.ForwardingSource {
    public c_2(app.core.LottoNoteStore p0, Object p1, long p2) {
    }
}
