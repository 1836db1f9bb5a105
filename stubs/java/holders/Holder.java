// Stand-in for Guava internal MoreObjects.ToStringHelper.ValueHolder: only the members app/measurement/task/MeasurementTask.java calls.
package holders;

public class Holder {
    public Object first;
    public Object second;

    public void onFailure(Throwable p0) {
    }

    public void onSuccess() {
    }
}
