// Stand-in for library internal BetNumberList: only the members app/dispatch2/SideSheetSettleRunnable.java and app/dispatch2/TaskRunnable.java calls.
package app.dispatch2;

public class BetNumberList {
    public static boolean hasAttribute(android.content.res.XmlResourceParser p0, String p1) {
        return false;
    }

    public static android.content.res.TypedArray obtainAttributes(android.content.res.Resources p0, android.content.res.Resources.Theme p1, android.util.AttributeSet p2, Object p3) {
        return null;
    }

    public void onFontRetrievalFailed(int p0) {
    }

    public void onFontRetrieved(android.graphics.Typeface p0) {
    }
}
