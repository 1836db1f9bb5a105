// Stand-in for AndroidX core internal ComponentBase: only the members app/measurement/task/MeasurementTask.java calls.
package compat;

public class ComponentBase {
    public Object host;
}
