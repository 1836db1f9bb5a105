// Stand-in for Guava internal EntryRegistry: only the members app/dispatch2/TaggedPayload.java calls.
package T2;

public class EntryRegistry {
    public static int initialSize;
}
