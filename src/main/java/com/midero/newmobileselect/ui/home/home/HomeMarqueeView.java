/*
 * Shows one entry title at a time in a single-text layout, with a fade-in animation and timing
 * read from XML. The caller sets adapter and currentIndex. showCurrentItem makes the view visible,
 * writes the current entry's cycle title and starts the in-animation. It then sends message 101 to
 * its DelayedHandler after flipInterval milliseconds.
 */
package com.midero.newmobileselect.ui.home.home;

import base.DelayedHandler;
import app.home.listeners.LiveUrlDialogListener;
import app.lottery.model.BetSlip;
import app.lottery.model.ResultList;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import attrs.StyleableAttrs;

import com.midero.newmobileselect.R;

import layouts.SingleTextBinding;

import views.ViewFinder;

public class HomeMarqueeView extends RelativeLayout {

    public static final int NONE = 0;

    public Context context = null;

    /**
     * This default and the two below are overwritten in the constructor, by the XML value when
     * present or by the same fallback otherwise.
     */
    public int inAnimResId = R.anim.alpha_in;

    public int outAnimResId = R.anim.alpha_out;

    public long flipInterval = 6000;

    public int currentIndex = 0;

    public SingleTextBinding binding = null;

    public ResultList adapter = null;

    public LiveUrlDialogListener listener = null;

    public HomeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_home_marquee, null, false);
        TextView tvMarquee = (TextView) ViewFinder.findView(view, R.id.home_mc_marquee);
        if (tvMarquee == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.home_mc_marquee)));
        }
        RelativeLayout v_root = (RelativeLayout) view;
        binding = new SingleTextBinding(v_root, tvMarquee);
        addView(v_root);

        // Index 0 is the in-animation, index 1 the out-animation and index 2 the flip interval in
        // milliseconds, defaulting to 6000.
        TypedArray v_typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableAttrs.MarqueeView,
                        0, 0);
        inAnimResId = v_typedArray.getResourceId(0, R.anim.alpha_in);
        outAnimResId = v_typedArray.getResourceId(1, R.anim.alpha_out);
        flipInterval = v_typedArray.getInteger(2, 6000);
        v_typedArray.recycle();
    }

    /**
     * With a null adapter or an index past the end, the view is still made visible, but the text
     * is left unchanged and no message is scheduled.
     */
    public final void showCurrentItem() {
        setVisibility(View.VISIBLE);
        if (adapter != null) {
            // A null list counts as length 0, so no entry is read.
            if (currentIndex < (adapter.list != null ? adapter.list.length() : 0)) {
                BetSlip v_entry = adapter.getEntry(currentIndex);
                TextView tvMarquee = (TextView) binding.textView;
                tvMarquee.setText(v_entry.getCycleTitle());
                Animation v_inAnimation = AnimationUtils.loadAnimation(context,
                        inAnimResId);
                startAnimation(v_inAnimation);
                handler.sendEmptyMessageDelayed(101, flipInterval);
            }
        }
    }

    /**
     * Field initializers run before the constructor body whatever their position in the class, so
     * this handler exists before showCurrentItem can be called.
     */
    public final DelayedHandler handler = new DelayedHandler(2, this);

}
