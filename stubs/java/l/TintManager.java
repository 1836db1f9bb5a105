// Stand-in for library internal TintManager: only the members app/dispatch2/TaggedPayload.java calls.
package l;

public class TintManager {
}
