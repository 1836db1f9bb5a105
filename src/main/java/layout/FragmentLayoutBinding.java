/*
 * Keeps a row's card, image and four texts together with a kind value, all final and set once in
 * the constructor, so an adapter binds a row without looking views up again.
 */
package layout;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

// View holder of a scratch-ticket row in the event attendance list (AttendanceAdapter).
public final class FragmentLayoutBinding {

    public final RelativeLayout root;
    public final CardView card;
    public final ImageView image;
    public final TextView timesText;
    public final TextView titleText;
    public final TextView codeText;
    public final TextView messageText;
    /**
     * The only field that is not a view; nothing here reads or checks it.
     */
    public final int kind;

    public FragmentLayoutBinding(RelativeLayout root, CardView card, ImageView image, TextView timesText, TextView titleText, TextView codeText, TextView messageText, int kind) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.timesText = timesText;
        this.titleText = titleText;
        this.codeText = codeText;
        this.messageText = messageText;
        this.kind = kind;
    }
}
