// Stand-in for Firebase Crashlytics internal s_2: only the members app/ui/MultiListener.java calls.
package k3;

public class s_2 {
    public long d;
    public Worker o;
}
