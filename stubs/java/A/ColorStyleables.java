// Stand-in for library internal ColorStyleables: only the members app/dispatch2/TaggedPayload.java calls.
package A;

public class ColorStyleables {
    public static Object gradientColor;
    public static Object gradientColorItem;
}
