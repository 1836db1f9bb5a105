/*
 * Builds a prize card as a compound view. The constructor reads a style code from XML, inflates
 * the card layout and checks seven child views in a fixed order. It keeps five of them in a
 * binding, adds the inflated root as this view's only child and picks the background, icon and
 * icon-background drawables from the style code. Both titles start empty, and setPrizeTexts fills
 * them later through the binding. If any of the seven views is absent, the constructor throws
 * instead of returning.
 */
package com.midero.newmobileselect.ui.home.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import attrs.StyleableAttrs;

import ui.binding.ImageTextHolder;

import com.midero.newmobileselect.R;

import views.ViewFinder;

public class HomeLottoPrizeCardView extends RelativeLayout {

    public ImageTextHolder binding = null;

    /**
     * Style code that picks the drawables: 5134 and 5118 are the two recognised values, and 5134
     * is the default.
     */
    public int prizeStyle = 5134;

    public HomeLottoPrizeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When attrs is null, the default style 5134 is kept.
        if (attrs != null) {
            TypedArray v_typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.LottoPrizeCardView);
            // Attribute index 0 of the styleable, falling back to 5134 when it is unset.
            prizeStyle = v_typedArray.getInt(0, 5134);
            v_typedArray.recycle();
        }
        // Inflated without a parent, then attached as a child by addView once every lookup has
        // passed.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.home_lotto_prize_card, null, false);
        // id of the first view found missing, reported in the exception below
        int missingId = R.id.home_item_lotto_prize_card_icon;
        ImageView ivIcon = (ImageView) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_icon);
        if (ivIcon != null) {
            // Each successful lookup moves missingId on to the next id, so the throw names the
            // first view that is absent. For example, if the icon and icon background exist but
            // the card does not, the message names home_item_prize_card.
            missingId = R.id.home_item_lotto_prize_card_icon_bg;
            RelativeLayout vIconBg = (RelativeLayout) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_icon_bg);
            if (vIconBg != null) {
                missingId = R.id.home_item_prize_card;
                RelativeLayout cardBkg = (RelativeLayout) ViewFinder.findView(view, R.id.home_item_prize_card);
                if (cardBkg != null) {
                    missingId = R.id.home_item_lotto_prize_card_main_title;
                    TextView tvMainTitle = (TextView) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_main_title);
                    if (tvMainTitle != null) {
                        missingId = R.id.home_item_lotto_prize_card_sub_title;
                        TextView tvSubTitle = (TextView) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_sub_title);
                        if (tvSubTitle != null) {
                            missingId = R.id.home_item_lotto_prize_card_sub_title2;
                            TextView tvSubTitle2 = (TextView) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_sub_title2);
                            if (tvSubTitle2 != null) {
                                missingId = R.id.home_item_lotto_prize_card_sub_title3;
                                // The second and third subtitles are required to exist but are not
                                // stored in the binding.
                                TextView tvSubTitle3 = (TextView) ViewFinder.findView(view, R.id.home_item_lotto_prize_card_sub_title3);
                                if (tvSubTitle3 != null) {
                                    RelativeLayout v_root = (RelativeLayout) view;
                                    binding = new ImageTextHolder(v_root, ivIcon,
                                            cardBkg, tvMainTitle, tvSubTitle);

                                    // Adds the inflated root to this view, so this view now holds
                                    // the card layout.
                                    addView(v_root);

                                    // -1 marks "no drawable chosen"; each resource is applied only
                                    // when it was set.
                                    int cardBkgResID = -1;
                                    int vIconBgResID = -1;
                                    int ivIconResID = -1;

                                    // A style code other than 5134 or 5118 leaves all three ids at
                                    // -1, so the drawables from the inflated layout stay
                                    // unchanged.
                                    if (prizeStyle == 5134) {
                                        cardBkgResID = R.drawable.card_normal_01;
                                        ivIconResID = R.drawable.card_ic_game;
                                        vIconBgResID = R.drawable.card_icon_bg_01;
                                    } else if (prizeStyle == 5118) {
                                        cardBkgResID = R.drawable.card_normal_02;
                                        ivIconResID = R.drawable.card_ic_lottery;
                                        vIconBgResID = R.drawable.card_icon_bg_02;
                                    }
                                    if (cardBkgResID != -1) {
                                        binding.cardLayout.setBackgroundResource(cardBkgResID);
                                    }
                                    if (ivIconResID != -1) {
                                        binding.iconImage.setImageResource(ivIconResID);
                                    }
                                    if (vIconBgResID != -1) {
                                        // The icon background is not in the binding, so the local
                                        // reference from the lookup is used.
                                        vIconBg.setBackgroundResource(vIconBgResID);
                                    }

                                    binding.mainTitleText.setText("");
                                    binding.subTitleText.setText("");

                                    // Returning here is the only way to skip the throw below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Relies on the binding the constructor sets. A null or empty argument clears the matching
     * title to "".
     */
    public final void setPrizeTexts(String topTitle, String bottomTitle) {
        binding.mainTitleText.setText(TextUtils.isEmpty(topTitle) ? "" : topTitle);
        binding.subTitleText.setText(TextUtils.isEmpty(bottomTitle) ? "" : bottomTitle);
    }
}
