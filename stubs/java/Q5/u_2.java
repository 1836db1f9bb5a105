// Stand-in for OkHttp internal Response.Builder: only the members app/core/LottoNoteStore.java calls.
package Q5;

public class u_2 {
    public Object m;
}
