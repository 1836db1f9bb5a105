// Stand-in for Firebase Analytics (measurement) internal ServiceApi: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ServiceApi {
    public void setCurrentScreen(long p0, Object p1, Object p2, String p3) {
    }

    public Object setCurrentScreen(Object p0, Object p1, Object p2, String p3) {
        return null;
    }
}
