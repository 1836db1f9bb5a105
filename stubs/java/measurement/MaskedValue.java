// Stand-in for Firebase Analytics (measurement) internal MaskedValue: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class MaskedValue {
}
