/*
 * A number badge. It inflates view_number and keeps its text view in a TextHolder. Each setter
 * writes the text together with a text color and a background chosen for the kind of value:
 * big/small, odd/even, special, header, or the game's own background. Both constructors call
 * initView, so holder is set, or an exception is thrown, before any setter can run.
 */
package com.midero.newmobileselect.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midero.newmobileselect.R;

import ui.binding.TextHolder;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;

import views.ViewFinder;

public class CustomNumberView extends RelativeLayout {

    public final Context context;
    public TextHolder holder = null;

    public CustomNumberView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public CustomNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    /**
     * The first numeric ID is only checked for presence; the second is the TextView kept in
     * holder. missingId tracks which lookup failed so that the exception names that view.
     */
    public final void initView() {
        // 视图合并
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_number, null, false);
        int missingId = 2131296969;
        if (ViewFinder.findChildViewById(rootView, 2131296969) != null) {
            missingId = 2131297278;
            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, 2131297278);
            if (textView != null) {
                RelativeLayout layout = (RelativeLayout) rootView;
                holder = new TextHolder(layout, textView);
                addView(layout);
                return;
            }
        }
        // Reached only after a failed lookup, because the success path returns early.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setBigSmallNumber(String text) {
        // The three badge setters use the same numeric color ID and differ only in background.
        holder.text.setTextColor(context.getResources().getColor(2131100480, null));
        holder.text.setText(text);
        holder.text.setBackgroundResource(R.drawable.ellipse_big);
    }

    public void setOddEvenNumber(String text) {
        holder.text.setTextColor(context.getResources().getColor(2131100480, null));
        holder.text.setText(text);
        holder.text.setBackgroundResource(R.drawable.ellipse_odd_even);
    }

    public void setSpecialNumber(String text) {
        holder.text.setTextColor(context.getResources().getColor(2131100480, null));
        holder.text.setText(text);
        holder.text.setBackgroundResource(R.drawable.ellipse_special);
    }

    /**
     * When GameRegistry has no entry for gameCode, only the text changes. The color and background
     * stay as an earlier setter or the layout left them.
     */
    public final void setNumber(String text, int gameCode) {
        // 有游戏资讯时才套用该游戏的背景
        GameInfo mGameInfo = GameRegistry.getInstance().getGame(gameCode);
        if (mGameInfo != null) {
            holder.text.setTextColor(context.getResources().getColor(R.color.white, null));
            holder.text.setBackgroundResource(mGameInfo.backgroundResId);
        }
        holder.text.setText(text);
    }

    public void setAsHeader(String text) {
        holder.text.setTextColor(context.getResources().getColor(R.color.green, null));
        holder.text.setText(text);

        holder.text.setBackgroundResource(R.drawable.box_title);
    }

}
