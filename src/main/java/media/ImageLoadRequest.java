package media;

import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

// View holder of a title row in the event attendance list (AttendanceAdapter).
public final class ImageLoadRequest {

    public final RelativeLayout root;
    public final CardView card;
    public final TextView messageText;

    public ImageLoadRequest(RelativeLayout root, CardView card, TextView messageText) {
        this.root = root;
        this.card = card;
        this.messageText = messageText;
    }
}
