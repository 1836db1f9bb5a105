/*
 * Groups the views of the event record layout in final fields, assigned once in the constructor
 * from arguments given in declaration order.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for LotteryGameDetailFragment.java (one per layout: the root and the child views the screen reads).
public final class EventRecordBinding {

    public final RelativeLayout root;
    public final ImageView gameIcon;
    public final LinearLayout cardContainer;
    public final Toolbar toolbar;
    /**
     * Five text views in a row share one type, so passing them out of order gives no compile
     * error. Only their positions tie each one to scan date, check date, result title, total prize
     * or note name.
     */
    public final TextView scanDateText;
    public final TextView checkDateText;
    public final TextView resultTitleText;
    public final TextView totalPrizeText;
    public final TextView noteNameText;

    public EventRecordBinding(RelativeLayout root, ImageView gameIcon, LinearLayout cardContainer, Toolbar toolbar, TextView scanDateText, TextView checkDateText, TextView resultTitleText, TextView totalPrizeText, TextView noteNameText) {
        this.root = root;
        this.gameIcon = gameIcon;
        this.cardContainer = cardContainer;
        this.toolbar = toolbar;
        this.scanDateText = scanDateText;
        this.checkDateText = checkDateText;
        this.resultTitleText = resultTitleText;
        this.totalPrizeText = totalPrizeText;
        this.noteNameText = noteNameText;
    }
}

