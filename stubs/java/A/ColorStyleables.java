// Stand-in for AndroidX core internal ColorStyleables: only the members app/dispatch2/TaggedPayload.java calls.
package A;

public class ColorStyleables {
    public static int[] gradientColor;
    public static int[] gradientColorItem;
}
