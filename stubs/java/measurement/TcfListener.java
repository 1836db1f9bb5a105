// Stand-in for Firebase Analytics (measurement) internal TcfListener: only the members app/measurement/task/MeasurementTask.java calls.
package measurement;

public class TcfListener implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    public TcfListener(MeasurementFrontend p0) {
    }

    public void onSharedPreferenceChanged(android.content.SharedPreferences p0, String p1) {
    }
}
