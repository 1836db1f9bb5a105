// Stand-in for library internal ServiceRef: only the members app/measurement/task/MeasurementTask.java calls.
package jobs;

public class ServiceRef {
    public Object service;
}
