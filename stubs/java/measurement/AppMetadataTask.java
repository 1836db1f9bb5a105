// Stand-in for Firebase Analytics (measurement) internal AppMetadataTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppMetadataTask {
    public AppMetadataTask(measurement.ServiceConnector p0, measurement.AppMetadata p1, int p2) {
    }
}
