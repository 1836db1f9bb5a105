// Stand-in for AppCompat internal WidgetStyleables: only the members app/dispatch2/TaggedPayload.java calls.
package e;

public class WidgetStyleables {
    public static int[] imageView;
}
