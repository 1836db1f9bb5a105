// Stand-in for Firebase Analytics (measurement) internal AppIdentity: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class AppIdentity {
    public Object adMobAppId;
    public Object appName;
    public Long bundledSdkVersion;
    public Long dynamiteVersion;
    public CharSequence googleAppId;
    public Object host;
    public boolean initialized;
    public Object installTime;
    public Object installerPackage;
    public Object instantAppFlag;
    public Object packageName;
    public Object safelistedEvents;
    public String trackedId;
    public Object versionCode;
    public Object versionName;

    public AppIdentity(AppServices p0, Object p1, long p2) {
    }

    public String getAdMobAppId() {
        return null;
    }

    public String getAppPackageName() {
        return null;
    }

    public String getGmpAppId() {
        return null;
    }

    public void register() {
    }

    public void reset() {
    }
}
