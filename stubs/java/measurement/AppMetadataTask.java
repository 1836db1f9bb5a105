// Stand-in for Firebase Analytics (measurement) internal AppMetadataTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppMetadataTask {
    public AppMetadataTask(ServiceConnector p0, AppMetadata p1, int p2) {
    }
}
