// Stand-in for Firebase Crashlytics internal l_2: only the members app/ui/ListenerAdapter.java calls.
package k3;

public class l_2 {
    public n_2 e;
}
