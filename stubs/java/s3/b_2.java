// Stand-in for Firebase Crashlytics internal b_2: only the members app/ui/ListenerAdapter.java calls.
package s3;

public class b_2 {
}
