// Stand-in for OkHttp internal ExchangeFinder: only the members app/core/LottoNoteStore.java calls.
package U5;

public class d {
    public void c(java.io.IOException p0) {
    }
}
