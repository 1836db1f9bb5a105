// Stand-in for Guava internal PackedImmutableMap: only the members app/dispatch2/TaggedPayload.java calls.
package X2;

public class PackedImmutableMap {
    public static PackedImmutableMap create(int p0, Object[] p1, app.dispatch2.TaggedPayload p2) {
        return null;
    }
}
