// Stand-in for Firebase Analytics (measurement) internal MeasurementFrontend: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class MeasurementFrontend {
    public Object cachedAppInstanceId;
    public measurement.ConsentTracker consentTracker;
    public Object eventInterceptor;
    public Object fetchingTriggers;
    public Object host;
    public Object tcfListener;
    public Object tcfTask;
    public Object triggerBackoff;
    public Object triggerFetchTask;

    public void applyConsent(measurement.ConsentState p0) {
    }

    public void checkOnWorkerThread() {
    }

    public void enableCollection() {
    }

    public void ensureRegistered() {
    }

    public Object getPendingTriggers() {
        return null;
    }

    public void processTriggers() {
    }

    public void setConsent(measurement.ConsentState p0, boolean p1) {
    }

    public void setDmaConsent(measurement.DmaConsent p0, boolean p1) {
    }

    public void setMeasurementEnabled(Boolean p0, boolean p1) {
    }

    public void setUserProperty(Object p0, String p1, String p2, boolean p3, long p4) {
    }

    public void updateTcfData() {
    }
}
