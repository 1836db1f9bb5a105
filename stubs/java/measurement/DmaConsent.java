// Stand-in for Firebase Analytics (measurement) internal DmaConsent: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class DmaConsent {
    public String serialized;
    public int source;
    public java.util.EnumMap values;

    public DmaConsent(java.util.EnumMap p0, int p1, Object p2, Object p3) {
    }

    public DmaConsent(Boolean p0, int p1, Boolean p2, String p3) {
    }

    public static DmaConsent fromBundle(int p0, android.os.Bundle p1) {
        return null;
    }

    public static DmaConsent parse(String p0) {
        return null;
    }

    public static Boolean readAdPersonalization(android.os.Bundle p0) {
        return null;
    }
}
