// Stand-in for Firebase Analytics (measurement) internal ControllerOptions: only the members app/core/TaskRunnable.java calls.
package measurement;

public class ControllerOptions {
}
