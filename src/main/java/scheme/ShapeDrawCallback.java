package scheme;

import android.net.Uri;
import android.text.TextUtils;

/**
 * An in-app route (deep link) handed to BaseActivity.executeUrlScheme, which dispatches on the
 * authority of uri.
 */
public final class ShapeDrawCallback {
    public final int kind;
    public Object uri;

    public ShapeDrawCallback(int kind) {
        this.kind = kind;
    }

    public ShapeDrawCallback(String url) {
        this.kind = 14;
        this.uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    @Override
    public String toString() {
        return "ShapeDrawCallback{uri=" + uri + "}";
    }
}
