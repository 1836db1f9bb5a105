package app.holder;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.NoDataView;

/**
 * Views of the saved-records tab layout, filled in field by field by the screen.
 */
public final class FragmentMoreBinding {
    public RelativeLayout root;
    public CustomActionBtn btnOk;
    public ImageButton btnEdit;
    public NoDataView contentView;
    public RelativeLayout recordViewList;
    public RelativeLayout layoutMngButtons;
    public RelativeLayout recordMainLayout;
    public RecyclerView recyclerView;
    public TextView title;
}
