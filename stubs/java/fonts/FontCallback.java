// Stand-in for AndroidX core internal FontCallback: only the members app/measurement/task/MeasurementTask.java calls.
package fonts;

public class FontCallback {
    public void onLoaded(android.graphics.Typeface p0) {
    }
}
