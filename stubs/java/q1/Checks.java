// Stand-in for Play services basement internal Checks: only the members app/dispatch2/TaggedPayload.java calls.
package q1;

public class Checks {
    public static void checkArgument(boolean p0, String p1, String p2, int p3) {
    }
}
