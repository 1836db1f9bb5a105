// Stand-in for Play services basement internal Checks: only the members app/home/listeners/TaggedDelegate.java calls.
package preconditions;

public class Checks {
    public static void checkNotNull(service.ServiceHandle p0) {
    }
}
