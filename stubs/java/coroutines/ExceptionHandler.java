// Stand-in for kotlinx.coroutines internal ExceptionHandler: only the members app/measurement/task/MeasurementTask.java calls.
package coroutines;

public class ExceptionHandler {
    public static void handle(Throwable p0, Object p1) {
    }
}
