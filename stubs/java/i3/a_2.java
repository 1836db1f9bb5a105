// Stand-in for Firebase Crashlytics internal a_2: only the members app/ui/ListenerAdapter.java calls.
package i3;

public class a_2 {
}
