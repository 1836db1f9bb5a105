// Stand-in for Firebase Analytics (measurement) internal MeasurementFrontend: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class MeasurementFrontend extends compat.ComponentBase {
    public java.util.concurrent.atomic.AtomicReference cachedAppInstanceId;
    public ConsentTracker consentTracker;
    public holders.Holder eventInterceptor;
    public Object fetchingTriggers;
    public Object host;
    public android.content.SharedPreferences.OnSharedPreferenceChangeListener tcfListener;
    public Object tcfTask;
    public Object triggerBackoff;
    public DelayedTask triggerFetchTask;

    public void applyConsent(ConsentState p0) {
    }

    public void checkOnWorkerThread() {
    }

    public void enableCollection() {
    }

    public void ensureRegistered() {
    }

    public java.util.List getPendingTriggers() {
        return null;
    }

    public void processTriggers() {
    }

    public void setConsent(ConsentState p0, boolean p1) {
    }

    public void setDmaConsent(DmaConsent p0, boolean p1) {
    }

    public void setMeasurementEnabled(Boolean p0, boolean p1) {
    }

    public void setUserProperty(Object p0, String p1, String p2, boolean p3, long p4) {
    }

    public void updateTcfData() {
    }
}
