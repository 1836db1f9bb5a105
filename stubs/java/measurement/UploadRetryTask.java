// Stand-in for Firebase Analytics (measurement) internal UploadRetryTask: only the members app/core/TaskRunnable.java calls.
package measurement;

public class UploadRetryTask {
    public Object runtime;
}
