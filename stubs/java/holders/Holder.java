// Stand-in for library internal Holder: only the members app/measurement/task/MeasurementTask.java calls.
package holders;

public class Holder {
    public Object first;
    public Object second;

    public void onFailure(Throwable p0) {
    }

    public void onSuccess() {
    }
}
