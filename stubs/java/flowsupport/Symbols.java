// Stand-in for library internal Symbols: only the members app/home/listeners/TaggedDelegate.java calls.
package flowsupport;

public class Symbols {
    public static symbols.Symbol NULL;
}
