// Stand-in for OkHttp internal Exchange.ResponseBodySource: only the members app/core/LottoNoteStore.java calls.
package U5;

public class c_2 extends okio.ForwardingSource {
    public c_2(app.core.LottoNoteStore exchange, okio.Source delegate, long contentLength) { super(delegate); }
}
