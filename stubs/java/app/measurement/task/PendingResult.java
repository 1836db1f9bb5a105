// Stand-in for Play services base internal PendingResult: only the members app/measurement/task/MeasurementTask.java calls.
package app.measurement.task;

public class PendingResult {
}
