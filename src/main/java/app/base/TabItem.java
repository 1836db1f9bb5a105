package app.base;

import android.widget.ImageView;
import android.widget.TextView;

/** One tab of the main tab bar: the screen it shows and the views highlighted when selected. */
public final class TabItem {
    public final Class<?> fragmentClass;
    public final TextView title;
    public final ImageView icon;
    public final ImageView subIcon;

    public TabItem(Class<?> fragmentClass, TextView title, ImageView icon, ImageView subIcon) {
        this.fragmentClass = fragmentClass;
        this.title = title;
        this.icon = icon;
        this.subIcon = subIcon;
    }
}
