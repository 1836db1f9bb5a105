// Stand-in for Guava internal DuplicateEntry: only the members app/dispatch2/TaggedPayload.java calls.
package X2;

public class DuplicateEntry {
    public IllegalArgumentException toException() {
        return null;
    }
}
