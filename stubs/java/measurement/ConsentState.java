// Stand-in for Firebase Analytics (measurement) internal ConsentState: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConsentState {
    public int source;
    public java.util.EnumMap values;

    public ConsentState(java.util.EnumMap p0, int p1) {
    }

    public ConsentState(int p0) {
    }

    public static ConsentState fromBundle(int p0, android.os.Bundle p1) {
        return null;
    }

    public static boolean hasPrecedence(int p0, int p1) {
        return false;
    }

    public boolean isGranted(ConsentType p0) {
        return false;
    }
}
