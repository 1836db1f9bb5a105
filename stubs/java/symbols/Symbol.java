// Stand-in for kotlinx.coroutines internal Symbol: only the members app/home/listeners/TaggedDelegate.java calls.
package symbols;

public class Symbol {
}
