// Stand-in for Firebase Analytics (measurement) internal ScreenInfo: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ScreenInfo {
    public Object screenClass;
    public Object screenId;
    public Object screenName;
}
