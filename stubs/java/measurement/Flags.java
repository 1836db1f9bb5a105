// Stand-in for Firebase Analytics (measurement) internal Flags: only the members app/core/TaskRunnable.java calls.
package measurement;

public class Flags {
    public static Flag SGTM_UPLOAD_ENABLED;
    public static Flag SGTM_UPLOAD_MIN_LATENCY;
    public static Flag SGTM_UPLOAD_RETRY_DELAY;
    public static Flag TRIGGER_URI_MAX_AGE;
}
