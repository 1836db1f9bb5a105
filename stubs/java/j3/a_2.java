// Stand-in for Firebase Crashlytics internal a_2: only the members app/ui/MultiListener.java calls.
package j3;

public interface a_2 {
    void f(k3.Fragment p0);
}
