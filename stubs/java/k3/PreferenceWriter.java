// Stand-in for Firebase Crashlytics internal PreferenceWriter: only the members app/dispatch2/TaskRunnable.java calls.
package k3;

public class PreferenceWriter {
    public void write(String p0, Boolean p1) {
    }
}
