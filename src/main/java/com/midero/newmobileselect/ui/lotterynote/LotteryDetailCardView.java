/*
 * Builds a card view for one draw result: initViews inflates a layout, looks up the card
 * background and four text views into a LotteryDetailCardBinding, attaches it, then blanks and
 * hides every text. Callers fill and show the texts they need and then pick one of three
 * apply*Style methods, which recolor all four texts and swap the card background. The style
 * methods read the shared binding and context fields, so initViews must have run first. The
 * single-argument constructor does not run it, so code using that constructor sets context itself
 * and calls initViews.
 */
package com.midero.newmobileselect.ui.lotterynote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ui.binding.LotteryDetailCardBinding;

import views.ViewFinder;

/**
 * 開獎單獨立卡片 View
 */
public class LotteryDetailCardView extends RelativeLayout
{
    /**
     * Only passes the context to the superclass; context and binding stay null until a caller
     * assigns context and calls initViews.
     */
    public LotteryDetailCardView(Context context) {
        super(context);
    }

    // ==============================================
    // View Binding
    // ==============================================

    public Context     context = null;
    public LotteryDetailCardBinding binding = null;

    /**
     * Inflation-with-attributes path: stores the context and builds the card at once.
     */
    public LotteryDetailCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;

        this.initViews();
    }


    // ==============================================
    // 初始化
    // ==============================================

    public final void initViews()
    {
        // Inflated with a null parent, so the root is attached by the addView call below rather
        // than by the inflater.
        View rootView = LayoutInflater.from(this.context).inflate(2131493077, null, false);

        LotteryDetailCardBinding found = null;
        // missingId is moved to each view's id just before that view is looked up, so when the
        // chain stops it still holds the id of the first view not found; e.g. if the draw text is
        // absent, the exception names the draw text's id.
        int missingId = 2131296482;

        // The CardView is only checked for presence; it is not kept in the binding.
        if ((CardView) ViewFinder.findChildViewById(rootView, 2131296482) != null)
        {
            missingId = 2131296969;
            RelativeLayout cardLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296969);

            if (cardLayout != null)
            {
                missingId = 2131297185;
                TextView drawText = (TextView) ViewFinder.findChildViewById(rootView, 2131297185);

                if (drawText != null)
                {
                    missingId = 2131297299;
                    TextView redeemText = (TextView) ViewFinder.findChildViewById(rootView, 2131297299);

                    if (redeemText != null)
                    {
                        missingId = 2131297305;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, 2131297305);

                        if (titleText != null)
                        {
                            missingId = 2131297307;
                            TextView prizeText = (TextView) ViewFinder.findChildViewById(rootView, 2131297307);

                            if (prizeText != null)
                            {
                                found = new LotteryDetailCardBinding((RelativeLayout) rootView, cardLayout, drawText, redeemText, titleText, prizeText);
                            }
                        }
                    }
                }
            }
        }

        // found is built only when all six lookups succeed.
        if (found == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        this.binding = found;

        this.addView(rootView);

        // Every text starts empty and GONE, so a card shows only the fields a caller explicitly
        // fills and makes visible.
        this.binding.drawText.setText("");
        this.binding.drawText.setVisibility(View.GONE);
        this.binding.titleText.setText("");
        this.binding.titleText.setVisibility(View.GONE);
        this.binding.prizeText.setText("");
        this.binding.prizeText.setVisibility(View.GONE);
        this.binding.redeemText.setText("");
        this.binding.redeemText.setVisibility(View.GONE);
    }


    /**
     * 未中獎時的卡片樣式
     */
    public final void applyPlainStyle()
    {
        // Reads binding, so initViews must already have run; the text colors match
        // applyPendingStyle and only the background differs.
        this.binding.drawText.setTextColor(this.context.getResources().getColor(2131099686));
        this.binding.titleText.setTextColor(this.context.getResources().getColor(2131099703));
        this.binding.prizeText.setTextColor(this.context.getResources().getColor(2131099703));
        this.binding.redeemText.setTextColor(this.context.getResources().getColor(2131099703));

        this.binding.cardLayout.setBackgroundResource(2131231214);
    }

    /**
     * 未開獎時的卡片樣式
     */
    public final void applyPendingStyle()
    {
        this.binding.drawText.setTextColor(this.context.getResources().getColor(2131099686));
        this.binding.titleText.setTextColor(this.context.getResources().getColor(2131099703));
        this.binding.prizeText.setTextColor(this.context.getResources().getColor(2131099703));
        this.binding.redeemText.setTextColor(this.context.getResources().getColor(2131099703));

        this.binding.cardLayout.setBackgroundResource(2131231215);
    }

    /**
     * 中獎時的卡片樣式
     */
    public final void applyHighlightStyle()
    {
        // All four texts get one color here, unlike the other two styles, which give the draw text
        // its own color.
        this.binding.drawText.setTextColor(this.context.getResources().getColor(2131100480));
        this.binding.titleText.setTextColor(this.context.getResources().getColor(2131100480));
        this.binding.prizeText.setTextColor(this.context.getResources().getColor(2131100480));
        this.binding.redeemText.setTextColor(this.context.getResources().getColor(2131100480));

        this.binding.cardLayout.setBackgroundResource(2131231216);
    }
}
