package binding;

import android.view.View;

/**
 * View holder filled field by field after its views are found. FreeBetGroupFragment uses the
 * screen fields (root ... subtitleView); NumberDetailHeaderView uses the header fields
 * (firstTabButton ... drawDateText). Fields a caller does not fill stay null.
 */
public final class FragmentMoreBinding {
    public View root;
    public View confirmButton;
    public View saveButton;
    public View infoButton;
    public View groupListLayout;
    public View recyclerView;
    public View amountText;
    public View drawInfoView;
    public View subtitleView;

    public View firstTabButton;
    public View secondTabButton;
    public View thirdTabButton;
    public View gameIcon;
    public View tabButtonLayout;
    public View jackpotValue;
    public View jackpotTitle;
    public View subtitleText;
    public View drawDateText;
}
