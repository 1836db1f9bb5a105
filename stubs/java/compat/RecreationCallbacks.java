// Stand-in for library internal RecreationCallbacks: only the members app/measurement/task/MeasurementTask.java calls.
package compat;

public class RecreationCallbacks {
    public Object currentActivity;
}
