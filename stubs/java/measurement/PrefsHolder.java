// Stand-in for Firebase Analytics (measurement) internal PrefsHolder: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class PrefsHolder {
    public Object adPersonalization;
    public common.StringPref appInstanceId;
    public Object defaultEventParams;
    public common.StringPref featureRollouts;
    public measurement.LongPref firstOpenTime;
    public Object hasBeenOpened;
    public Object healthMonitor;
    public Object host;
    public boolean initialized;
    public Object pendingConsent;
    public android.content.SharedPreferences preferences;
    public measurement.LongPref sessionId;
    public Object startedFlag;

    public void checkOnWorkerThread() {
    }

    public measurement.ConsentState getConsentState() {
        return null;
    }

    public Object getDefaultPreferences() {
        return null;
    }

    public Object getPreferences() {
        return null;
    }

    public android.util.SparseArray getTriggerTimestamps() {
        return null;
    }

    public boolean isSessionExpired(long p0) {
        return false;
    }

    public void setDeferredCollection(boolean p0) {
    }
}
