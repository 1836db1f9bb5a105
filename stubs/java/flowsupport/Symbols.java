// Stand-in for kotlinx.coroutines internal Symbols: only the members app/home/listeners/TaggedDelegate.java calls.
package flowsupport;

public class Symbols {
    public static symbols.Symbol NULL;
}
