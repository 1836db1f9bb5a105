// Stand-in for Firebase Crashlytics internal Fragment: only the members app/ui/MultiListener.java calls.
package k3;

public class Fragment {
    public s_2 a;
}
