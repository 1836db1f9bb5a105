// Stand-in for Firebase Analytics (measurement) internal ServiceRef: only the members app/measurement/task/MeasurementTask.java calls.
package jobs;

public class ServiceRef {
    public Object service;
}
