// Stand-in for kotlinx.coroutines internal EmptyContext: only the members app/measurement/task/MeasurementTask.java calls.
package coroutinecontext;

public class EmptyContext {
    public static Object INSTANCE;
}
