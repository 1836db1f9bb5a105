// Stand-in for Firebase Analytics (measurement) internal TriggerUri: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class TriggerUri {
    public int source;
    public long timestamp;
    public Object uri;
}
