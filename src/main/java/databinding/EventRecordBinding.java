package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder for EventRecordFragment.java (one per layout: the rootView and the child views the screen reads).
public final class EventRecordBinding {

    public final RelativeLayout rootView;
    public final Button boardButton;
    public final Button recordButton;
    public final RecyclerView boardList;
    public final RecyclerView recordList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView summaryText;
    public final TextView messageText;

    public EventRecordBinding(RelativeLayout rootView, Button boardButton, Button recordButton, RecyclerView boardList, RecyclerView recordList, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView summaryText, TextView messageText) {
        this.rootView = rootView;
        this.boardButton = boardButton;
        this.recordButton = recordButton;
        this.boardList = boardList;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.messageText = messageText;
    }
}

