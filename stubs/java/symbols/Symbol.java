// Stand-in for library internal Symbol: only the members app/home/listeners/TaggedDelegate.java calls.
package symbols;

public class Symbol {
}
