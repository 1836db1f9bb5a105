// Stand-in for library internal u_2: only the members app/core/LottoNoteStore.java calls.
package Q5;

public class u_2 {
    public Object m;
}
