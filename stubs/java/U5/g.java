// Stand-in for OkHttp internal RealCall: only the members app/core/LottoNoteStore.java calls.
package U5;

public class g {
    public Object l;
    public boolean x;

    public java.io.IOException f(app.core.LottoNoteStore p0, boolean p1, boolean p2, java.io.IOException p3) {
        return null;
    }
}
