package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

// View holder shared by two card layouts: LotteryDetailCardView (a draw's result card) and
// StationInfoCardFragment (a lottery station card). Each constructor fills the views of its own layout.
public final class LotteryDetailCardBinding {

    public final RelativeLayout root;

    // LotteryDetailCardView
    public RelativeLayout cardLayout;
    public TextView drawText;
    public TextView redeemText;
    public TextView titleText;
    public TextView prizeText;
    // the redeem-deadline line, as LotteryScratchDetailFragment names it
    public TextView dateText;

    // StationInfoCardFragment
    public TextView addressText;
    public TextView distanceText;
    public TextView routeButton;
    public TextView nameText;

    public LotteryDetailCardBinding(RelativeLayout root, RelativeLayout cardLayout, TextView drawText, TextView redeemText, TextView titleText, TextView prizeText) {
        this.root = root;
        this.cardLayout = cardLayout;
        this.drawText = drawText;
        this.redeemText = redeemText;
        this.titleText = titleText;
        this.prizeText = prizeText;
        this.dateText = redeemText;
    }

    public LotteryDetailCardBinding(RelativeLayout root, TextView addressText, TextView distanceText, TextView routeButton, TextView nameText) {
        this.root = root;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.routeButton = routeButton;
        this.nameText = nameText;
    }
}
