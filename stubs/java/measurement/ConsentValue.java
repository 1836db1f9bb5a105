// Stand-in for Firebase Analytics (measurement) internal ConsentValue: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConsentValue {
    public static ConsentValue UNINITIALIZED;
}
