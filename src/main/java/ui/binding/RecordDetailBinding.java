/*
 * Two constructors fill two parallel sets of fields. Each sets root and gameIcon plus its own
 * group and leaves the other group null. The second parameter list is the first one without the
 * Toolbar, so the fields line up by position: helpButton with faqButton, qrCodeImage with
 * contentView, and so on down to helpLinkText with linkText. Code that handles both screens must
 * read the group that its constructor filled.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.midero.newmobileselect.ui.base.Toolbar;

// View holder of a saved record's detail: the full screen (RecordDetailFragment, with toolbar) and
// one page of the multiple-record pager (RecordDetailPagerContentFragment). Each constructor fills
// the names its screen reads.
public final class RecordDetailBinding {

    /**
     * root and gameIcon are the only fields that both constructors set, and the only final ones.
     */
    public final RelativeLayout root;
    public final ImageView gameIcon;

    // RecordDetailFragment
    public ImageButton helpButton;
    public ImageView qrCodeImage;
    public LinearLayout extraBetsLayout;
    public LinearLayout entriesLayout;
    public Toolbar toolbar;
    public TextView prizeText;
    public TextView brightnessButton;
    public TextView drawTimeOverText;
    public TextView drawTimeText;
    public TextView versionNoticeText;
    public TextView multiDrawText;
    public TextView nameText;
    public TextView drawTimeTitle;
    /**
     * Nine TextView fields in a row; the constructor takes them in exactly this order, so a
     * swapped argument compiles but binds the wrong text.
     */
    public TextView helpLinkText;

    // RecordDetailPagerContentFragment
    public ImageButton faqButton;
    /**
     * contentView takes the fourth argument, the slot that holds qrCodeImage in the other
     * constructor.
     */
    public ImageView contentView;
    public LinearLayout extraBetContainer;
    public LinearLayout betContainer;
    public TextView amountText;
    public TextView brightnessToggle;
    public TextView futureBadge;
    public TextView drawDateText;
    public TextView liveBadge;
    public TextView countText;
    public TextView titleText;
    public TextView drawDateLabel;
    /**
     * linkText is the ninth and last TextView, in the same position as helpLinkText in the other
     * group.
     */
    public TextView linkText;

    /**
     * Full-screen constructor with sixteen arguments; gameIcon is the third argument, after
     * helpButton, not the second.
     */
    public RecordDetailBinding(RelativeLayout root, ImageButton helpButton, ImageView gameIcon, ImageView qrCodeImage, LinearLayout extraBetsLayout, LinearLayout entriesLayout, Toolbar toolbar, TextView prizeText, TextView brightnessButton, TextView drawTimeOverText, TextView drawTimeText, TextView versionNoticeText, TextView multiDrawText, TextView nameText, TextView drawTimeTitle, TextView helpLinkText) {
        this.root = root;
        this.helpButton = helpButton;
        this.gameIcon = gameIcon;
        this.qrCodeImage = qrCodeImage;
        this.extraBetsLayout = extraBetsLayout;
        this.entriesLayout = entriesLayout;
        this.toolbar = toolbar;
        this.prizeText = prizeText;
        this.brightnessButton = brightnessButton;
        this.drawTimeOverText = drawTimeOverText;
        this.drawTimeText = drawTimeText;
        this.versionNoticeText = versionNoticeText;
        this.multiDrawText = multiDrawText;
        this.nameText = nameText;
        this.drawTimeTitle = drawTimeTitle;
        this.helpLinkText = helpLinkText;
    }

    /**
     * Pager page constructor with fifteen arguments and no Toolbar, so toolbar stays null and a
     * page must not rely on it.
     */
    public RecordDetailBinding(RelativeLayout root, ImageButton faqButton, ImageView gameIcon, ImageView contentView, LinearLayout extraBetContainer, LinearLayout betContainer, TextView amountText, TextView brightnessToggle, TextView futureBadge, TextView drawDateText, TextView liveBadge, TextView countText, TextView titleText, TextView drawDateLabel, TextView linkText) {
        this.root = root;
        this.faqButton = faqButton;
        this.gameIcon = gameIcon;
        this.contentView = contentView;
        this.extraBetContainer = extraBetContainer;
        this.betContainer = betContainer;
        this.amountText = amountText;
        this.brightnessToggle = brightnessToggle;
        this.futureBadge = futureBadge;
        this.drawDateText = drawDateText;
        this.liveBadge = liveBadge;
        this.countText = countText;
        this.titleText = titleText;
        this.drawDateLabel = drawDateLabel;
        this.linkText = linkText;
    }
}
