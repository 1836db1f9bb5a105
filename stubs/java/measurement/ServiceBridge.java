// Stand-in for Firebase Analytics (measurement) internal ServiceBridge: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class ServiceBridge {
    public ServiceContext service;
}
