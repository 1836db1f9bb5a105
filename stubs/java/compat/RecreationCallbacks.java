// Stand-in for AndroidX core internal RecreationCallbacks: only the members app/measurement/task/MeasurementTask.java calls.
package compat;

public class RecreationCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {}
    public void onActivityStarted(android.app.Activity activity) {}
    public void onActivityResumed(android.app.Activity activity) {}
    public void onActivityPaused(android.app.Activity activity) {}
    public void onActivityStopped(android.app.Activity activity) {}
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {}
    /**
     * Every callback here is empty, so currentActivity is never set or cleared. The AndroidX
     * recreate callbacks instead track the activity being recreated and drop it once that activity
     * is destroyed.
     */
    public void onActivityDestroyed(android.app.Activity activity) {}
    public Object currentActivity;
}
