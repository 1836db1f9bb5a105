// Stand-in for Firebase Analytics (measurement) internal ConnectorTask: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ConnectorTask {
    public ConnectorTask(ServiceConnector p0, int p1) {
    }
}
