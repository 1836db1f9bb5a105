// Stand-in for Firebase Crashlytics internal a_2: only the members app/ui/ListenerAdapter.java calls.
package i3;

public interface a_2 {
    void m(android.os.Bundle p0);
}
