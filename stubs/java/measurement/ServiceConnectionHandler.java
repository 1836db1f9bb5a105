// Stand-in for Firebase Analytics (measurement) internal ServiceConnectionHandler: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ServiceConnectionHandler {
    public ServiceConnector connector;
}
