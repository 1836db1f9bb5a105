// Stand-in for Guava internal CapacityMath: only the members app/dispatch2/TaggedPayload.java calls.
package a;

public class CapacityMath {
    public static int expandedCapacity(int p0, int p1) {
        return 0;
    }
}
