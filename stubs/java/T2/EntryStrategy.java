// Stand-in for Guava internal EntryStrategy: only the members app/dispatch2/TaggedPayload.java calls.
package T2;

public class EntryStrategy {
    public static EntryStrategy INSTANCE;
}
