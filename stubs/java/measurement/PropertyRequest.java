// Stand-in for Firebase Analytics (measurement) internal PropertyRequest: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class PropertyRequest {
    public String appId;
    public PropertyValue property;
}
