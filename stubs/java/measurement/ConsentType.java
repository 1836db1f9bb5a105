// Stand-in for Firebase Analytics (measurement) internal ConsentType: only the members app/home/listeners/TaggedDelegate.java and app/measurement/task/MeasurementTask.java call.
package measurement;

public enum ConsentType {
    AD_STORAGE, AD_USER_DATA, ANALYTICS_STORAGE;
}
