// Stand-in for Firebase Analytics (measurement) internal InitParams: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class InitParams {
    public com.google.android.gms.internal.measurement.U_2 initData;
    public Object moduleVersion;
}
