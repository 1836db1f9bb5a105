package attrs;

import com.midero.newmobileselect.R;

/**
 * Attribute sets of the app's custom views, as passed to obtainStyledAttributes.
 */
public final class StyleableAttrs {
    public static final int[] VIEW_ATTRS = R.styleable.CustomView;
    public static final int[] ACTION_BTN_ATTRS = R.styleable.CustomActionBtn;
    public static final int[] NO_DATA_ATTRS = R.styleable.NoData;
    public static final int[] TOOLBAR = R.styleable.Toolbar;
    public static final int[] MarqueeView = R.styleable.MarqueeView;
    public static final int[] LottoPrizeCardView = R.styleable.LottoPrizeCardView;
}
