/*
 * Keeps references to the views of three screen layouts in one mutable object. The constructor
 * records only kind; root and every view field start null. The screen that owns the instance then
 * assigns the fields of its own layout, so the groups of the other two screens stay null for the
 * life of that instance.
 */
package shape;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.NoDataView;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedLastNumberView;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailHeaderView;

/**
 * View holder filled field by field after construction, shared by the event list, the big-red
 * number detail and the lottery notebook screens; each screen sets the fields of its layout.
 */
public final class LotteryNoteViews {
    /**
     * The only final field, and the only value present before the owning screen fills in its
     * views.
     */
    public final int kind;
    public RelativeLayout root;

    // event list
    public CustomActionBtn imgButton;
    public ImageView imgIcon;
    public LinearLayout labelLayout;
    public RelativeLayout layerPoint;
    public RecyclerView listEvent;
    public SwipeRefreshLayout swipeEvent;
    /**
     * Five separate TextView fields, each null until set.
     */
    public TextView tvGotoGet, tvPoint, tvGotoRecord, tvNoteMessage, tvUsername;

    // big-red number detail
    public Button btnChooseBet, btnChoose546;
    public CustomSelectItemBtn btnTypeDetail;
    public NumberDetailHeaderView headerView;
    public ImageButton btnDrawMainPage, btnNumberDetail;
    public NumberDetailBigRedLastNumberView lastNumberView;
    public LinearLayout tabSwitchPanel;
    public NoDataView noDataView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    // lottery notebook
    public Button firstTab, secondTab;
    public CustomActionBtn actionButton;
    public LinearLayout filterLayout;
    public NoDataView noData;
    public RelativeLayout bottomBar;
    public TextView countLabel, countValue, selectAllText, titleText;

    /**
     * Reading any view field before the owning screen has assigned it yields null.
     */
    public LotteryNoteViews(int kind) {
        this.kind = kind;
    }
}
