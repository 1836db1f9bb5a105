// Stand-in for Firebase Analytics (measurement) internal PrefsHolder: only the members app/core/NetworkSession.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public class PrefsHolder {
    public java.util.concurrent.atomic.AtomicReference adPersonalization;
    public common.StringPref appInstanceId;
    public BundlePref defaultEventParams;
    public common.StringPref featureRollouts;
    public LongPref firstOpenTime;
    public boolean hasBeenOpened;
    public Object healthMonitor;
    public Object host;
    public boolean initialized;
    public java.util.concurrent.atomic.AtomicReference pendingConsent;
    public android.content.SharedPreferences preferences;
    public Object service;
    public LongPref sessionId;
    public java.util.concurrent.atomic.AtomicBoolean startedFlag;

    public void checkOnWorkerThread() {
    }

    public ConsentState getConsentState() {
        return null;
    }

    public android.content.SharedPreferences getDefaultPreferences() {
        return null;
    }

    public android.content.SharedPreferences getPreferences() {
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
