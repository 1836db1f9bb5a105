package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;

/** View holder shared by the member-area tab and the event attendance screen. */
public final class FragmentMoreBinding {
    public final RelativeLayout root;
    public Toolbar toolbar;

    // member area
    public CustomActionBtn btnLogin;
    public LinearLayout layoutSettings;
    public RelativeLayout layoutGuest, layoutMember, layoutContribution;
    public RecyclerView recyclerMenu;
    public TextView textMemberName, textContribution;

    // event attendance
    public CustomSelectItemBtn endDateButton, startDateButton;
    public ImageView queryButton;
    public RecyclerView typeOneList, typeDefaultList, typeTwoList;
    public TextView totalText, emptyText;

    public FragmentMoreBinding(RelativeLayout root, CustomActionBtn btnLogin, LinearLayout layoutSettings,
                               RelativeLayout layoutGuest, RelativeLayout layoutMember, RelativeLayout layoutContribution,
                               RecyclerView recyclerMenu, Toolbar toolbar, TextView textMemberName, TextView textContribution) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.layoutSettings = layoutSettings;
        this.layoutGuest = layoutGuest;
        this.layoutMember = layoutMember;
        this.layoutContribution = layoutContribution;
        this.recyclerMenu = recyclerMenu;
        this.toolbar = toolbar;
        this.textMemberName = textMemberName;
        this.textContribution = textContribution;
    }

    public FragmentMoreBinding(RelativeLayout root, CustomSelectItemBtn endDateButton, CustomSelectItemBtn startDateButton,
                               ImageView queryButton, RecyclerView typeOneList, RecyclerView typeDefaultList,
                               RecyclerView typeTwoList, Toolbar toolbar, TextView totalText, TextView emptyText) {
        this.root = root;
        this.endDateButton = endDateButton;
        this.startDateButton = startDateButton;
        this.queryButton = queryButton;
        this.typeOneList = typeOneList;
        this.typeDefaultList = typeDefaultList;
        this.typeTwoList = typeTwoList;
        this.toolbar = toolbar;
        this.totalText = totalText;
        this.emptyText = emptyText;
    }
}
