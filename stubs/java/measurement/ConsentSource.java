// Stand-in for Firebase Analytics (measurement) internal ConsentSource: only the members app/home/listeners/TaggedDelegate.java calls.
package measurement;

public class ConsentSource {
    public static measurement.ConsentSource API;
    public static measurement.ConsentSource INITIALIZATION;
    public static measurement.ConsentSource MANIFEST;
    public static measurement.ConsentSource TCF;
    public static measurement.ConsentSource UNSET;
    public Object code;
}
