// Stand-in for Firebase Analytics (measurement) internal ConfigListener: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ConfigListener {
}
