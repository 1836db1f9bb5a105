// Stand-in for Firebase Analytics (measurement) internal InstallReferrerConnection: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class InstallReferrerConnection {
    public ServiceClient client;
    public String packageName;
}
