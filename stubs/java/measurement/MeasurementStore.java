// Stand-in for Firebase Analytics (measurement) internal MeasurementStore: only the members app/core/TaskRunnable.java calls.
package measurement;

public class MeasurementStore {
    public Object runtime;

    public MeasurementStore(UploadController p0) {
    }

    public void checkInitialized() {
    }

    public void checkOnWorkerThread() {
    }

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return null;
    }

    public void initialize() {
    }

    public boolean isDatabaseAvailable() {
        return false;
    }

    public void prepare() {
    }
}
