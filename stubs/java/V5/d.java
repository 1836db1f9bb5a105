// Stand-in for OkHttp internal ExchangeCodec: only the members app/core/LottoNoteStore.java calls.
package V5;

public class d {
    public long b(okhttp3.Response p0) throws java.io.IOException {
        return 0;
    }

    public Q5.u_2 f(boolean p0) throws java.io.IOException {
        return null;
    }

    public okio.Source g(okhttp3.Response p0) throws java.io.IOException {
        return null;
    }

    public U5.j_2 h() {
        return null;
    }
}
