// Stand-in for library internal d: only the members app/core/LottoNoteStore.java calls.
package U5;

public class d {
    public void c(java.io.IOException p0) {
    }
}
