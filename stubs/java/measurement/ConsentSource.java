// Stand-in for Firebase Analytics (measurement) internal ConsentSource: only the members app/home/listeners/TaggedDelegate.java calls.
package measurement;

public class ConsentSource {
    public static ConsentSource API;
    public static ConsentSource INITIALIZATION;
    public static ConsentSource MANIFEST;
    public static ConsentSource TCF;
    public static ConsentSource UNSET;
    public Object code;
}
