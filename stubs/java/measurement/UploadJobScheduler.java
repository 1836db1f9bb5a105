// Stand-in for Firebase Analytics (measurement) internal UploadJobScheduler: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class UploadJobScheduler extends UploadScheduler {
    public Object host;
    public boolean initialized;
    public Object jobScheduler;

    public UploadJobScheduler(AppServices p0) {
    }

    public void register() {
    }
}
