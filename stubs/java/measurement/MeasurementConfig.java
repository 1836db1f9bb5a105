// Stand-in for Firebase Analytics (measurement) internal MeasurementConfig: only the members app/core/NetworkSession.java, app/core/TaskRunnable.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class MeasurementConfig {
    public Object configListener;
    public Object debugAppPackage;
    public Object host;
    public String sgtmSetting;

    public boolean getBoolean(Object p0, Object p1) {
        return false;
    }

    public ConsentValue getConsentDefault(String p0, boolean p1) {
        return null;
    }

    public long getLong(String p0, Object p1) {
        return 0;
    }

    public android.os.BaseBundle getMetadata() {
        return null;
    }

    public Boolean getMetadataBoolean(String p0) {
        return null;
    }

    public void getVersion() {
    }

    public boolean isCollectionDeferredByConfig() {
        return false;
    }

    public boolean isEnabled(Object p0, ConfigFlag p1) {
        return false;
    }

    public boolean isFlagEnabled(Object p0, Object p1) {
        return false;
    }

    public boolean isPackageSide() {
        return false;
    }

    public boolean isServiceProcess() {
        return false;
    }
}
