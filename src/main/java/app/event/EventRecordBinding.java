package app.event;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View holder of one row of "my event records" (the event's image, name, date, points, state). */
public final class EventRecordBinding {

    public final LinearLayout root;
    public final ImageView image;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView pointText;
    public final TextView statusText;

    public EventRecordBinding(LinearLayout root, ImageView image, TextView nameText, TextView dateText, TextView pointText, TextView statusText) {
        this.root = root;
        this.image = image;
        this.nameText = nameText;
        this.dateText = dateText;
        this.pointText = pointText;
        this.statusText = statusText;
    }
}
