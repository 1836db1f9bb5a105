// Stand-in for Install Referrer internal BinderProxy: only the members app/measurement/task/MeasurementTask.java calls.
package binder;

public class BinderProxy {
    public android.os.Parcel obtainParcel() {
        return null;
    }

    public android.os.Parcel transact(android.os.Parcel p0, int p1) {
        return null;
    }
}
