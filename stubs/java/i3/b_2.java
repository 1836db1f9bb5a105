// Stand-in for Firebase Crashlytics internal b_2: only the members app/ui/MultiListener.java calls.
package i3;

public interface b_2 {
    void g(String p0, android.os.Bundle p1);
}
