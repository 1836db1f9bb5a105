// Stand-in for Firebase Crashlytics internal b_2: only the members app/ui/MultiListener.java calls.
package i3;

public class b_2 {
}
