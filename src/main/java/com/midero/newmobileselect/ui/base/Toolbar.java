/*
 * Header bar view that inflates its own layout, which holds a status-bar spacer, a title text or
 * image, and four function slots: one on the left and three on the right. Construction reads XML
 * attributes for status-bar and toolbar visibility and a theme number, hides and clears every
 * slot, then applies the theme. Each slot stores a function id, and getFuncIcon maps that id to a
 * drawable; setTheme applies those icons again because two ids have theme-dependent variants. A
 * tap on a slot passes a 500 ms debounce shared through AppUtils and is forwarded to the callback
 * with that slot's function id.
 */
package com.midero.newmobileselect.ui.base;

import app.base.ToolbarCallback;

import app.net.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import attrs.StyleableAttrs;

import ui.binding.ToolbarViews;

import views.ViewFinder;

public class Toolbar extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept so setTheme can resolve colors and dimensions after construction.
     */
    public final Context context;
    /**
     * Both names point to the same binding object once construction succeeds.
     */
    public ToolbarViews viewBinding = null, views = null;
    /**
     * Theme number read by setTheme and getFuncIcon; values 0 to 6 have their own cases, and any
     * other value keeps the default colors and height.
     */
    public int theme = 0;
    /**
     * -1 means no function; getFuncIcon(-1) returns -1, so no icon is set for it.
     */
    public int leftFuncId = -1, rightFuncId1 = -1, rightFuncId2 = -1, rightFuncId3 = -1;
    /**
     * onClick casts this to BaseFragment before calling onDialogResult.
     */
    public ToolbarCallback callback = null;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Defaults used when there are no XML attributes: both bars shown and theme 0.
        boolean showStatusBar = true, showToolbar = true;
        int theme = 0;
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, StyleableAttrs.TOOLBAR);
            // Unset attributes fall back to these defaults; recycle returns the array once the
            // three values are read.
            showStatusBar = t.getBoolean(18, true);
            showToolbar = t.getBoolean(19, true);
            theme = t.getInt(32, 0);
            t.recycle();
        }

        // Inflated without a parent and attached with addView only after every required view is
        // found.
        View rootView = LayoutInflater.from(context).inflate(2131493106, null, false);

        // bind the toolbar views; a missing one is reported by its resource name
        int id;
        // id is updated before each lookup, so a break leaves it naming the first missing view for
        // the exception below.
        missingId:
        {
            id = 2131296651;
            ImageView iconLeft = (ImageView) ViewFinder.find(rootView, id);
            if (iconLeft == null) break missingId;
            id = 2131296652;
            ImageView iconRight1 = (ImageView) ViewFinder.find(rootView, id);
            if (iconRight1 == null) break missingId;
            id = 2131296653;
            ImageView bgRight1 = (ImageView) ViewFinder.find(rootView, id);
            if (bgRight1 == null) break missingId;
            id = 2131296654;
            ImageView iconRight2 = (ImageView) ViewFinder.find(rootView, id);
            if (iconRight2 == null) break missingId;
            id = 2131296655;
            ImageView bgRight2 = (ImageView) ViewFinder.find(rootView, id);
            if (bgRight2 == null) break missingId;
            id = 2131296656;
            ImageView iconRight3 = (ImageView) ViewFinder.find(rootView, id);
            if (iconRight3 == null) break missingId;
            id = 2131296657;
            ImageView bgRight3 = (ImageView) ViewFinder.find(rootView, id);
            if (bgRight3 == null) break missingId;
            id = 2131296674;
            ImageView titleImage = (ImageView) ViewFinder.find(rootView, id);
            if (titleImage == null) break missingId;
            id = 2131296746;
            LinearLayout btnLeft = (LinearLayout) ViewFinder.find(rootView, id);
            if (btnLeft == null) break missingId;
            id = 2131296747;
            LinearLayout btnRight1 = (LinearLayout) ViewFinder.find(rootView, id);
            if (btnRight1 == null) break missingId;
            id = 2131296748;
            LinearLayout btnRight2 = (LinearLayout) ViewFinder.find(rootView, id);
            if (btnRight2 == null) break missingId;
            id = 2131296749;
            LinearLayout btnRight3 = (LinearLayout) ViewFinder.find(rootView, id);
            if (btnRight3 == null) break missingId;
            id = 2131296918;
            RelativeLayout headerBackground = (RelativeLayout) ViewFinder.find(rootView, id);
            if (headerBackground == null) break missingId;
            id = 2131296935;
            RelativeLayout statusBar = (RelativeLayout) ViewFinder.find(rootView, id);
            if (statusBar == null) break missingId;
            id = 2131296969;
            RelativeLayout bodyBackground = (RelativeLayout) ViewFinder.find(rootView, id);
            if (bodyBackground == null) break missingId;
            id = 2131296991;
            RelativeLayout toolbarLayout = (RelativeLayout) ViewFinder.find(rootView, id);
            if (toolbarLayout == null) break missingId;
            id = 2131297206;
            TextView textLeft = (TextView) ViewFinder.find(rootView, id);
            if (textLeft == null) break missingId;
            id = 2131297207;
            TextView textRight1 = (TextView) ViewFinder.find(rootView, id);
            if (textRight1 == null) break missingId;
            id = 2131297208;
            TextView textRight2 = (TextView) ViewFinder.find(rootView, id);
            if (textRight2 == null) break missingId;
            id = 2131297209;
            TextView textRight3 = (TextView) ViewFinder.find(rootView, id);
            if (textRight3 == null) break missingId;
            id = 2131297353;
            TextView titleText = (TextView) ViewFinder.find(rootView, id);
            if (titleText == null) break missingId;

            RelativeLayout root = (RelativeLayout) rootView;
            viewBinding = views = new ToolbarViews(root, iconLeft, iconRight1, bgRight1, iconRight2, bgRight2,
                    iconRight3, bgRight3, titleImage, btnLeft, btnRight1, btnRight2, btnRight3,
                    headerBackground, statusBar, bodyBackground, toolbarLayout,
                    textLeft, textRight1, textRight2, textRight3, titleText);
            this.addView(root);

            RelativeLayout.LayoutParams rl = (LayoutParams) viewBinding.statusBar.getLayoutParams();
            // Uses the platform's own status_bar_height dimension; getIdentifier returns 0 when it
            // is absent, and the spacer then gets height 0.
            int rid = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            rl.height = (rid > 0) ? context.getResources().getDimensionPixelSize(rid) : 0;

            // Title text and image start hidden until setToolbarTitle or setToolbarTitleImageResID
            // shows one.
            viewBinding.titleText.setVisibility(GONE);
            viewBinding.titleImage.setVisibility(View.GONE);

            // Each slot starts hidden with a blank icon and background but already has its
            // listener, so showing it later is enough to make it clickable.
            viewBinding.btnLeft.setVisibility(View.GONE);
            viewBinding.btnLeft.setOnClickListener(this);
            viewBinding.iconLeft.setImageResource(android.R.color.transparent);

            viewBinding.btnRight1.setVisibility(View.GONE);
            viewBinding.btnRight1.setOnClickListener(this);
            viewBinding.iconRight1.setImageResource(android.R.color.transparent);
            viewBinding.bgRight1.setImageResource(android.R.color.transparent);

            viewBinding.btnRight2.setVisibility(View.GONE);
            viewBinding.btnRight2.setOnClickListener(this);
            viewBinding.iconRight2.setImageResource(android.R.color.transparent);
            viewBinding.bgRight2.setImageResource(android.R.color.transparent);

            viewBinding.btnRight3.setVisibility(View.GONE);
            viewBinding.btnRight3.setOnClickListener(this);
            viewBinding.iconRight3.setImageResource(android.R.color.transparent);
            viewBinding.bgRight3.setImageResource(android.R.color.transparent);

            if (showToolbar) viewBinding.toolbarLayout.setVisibility(View.VISIBLE);
            else viewBinding.toolbarLayout.setVisibility(View.GONE);

            if (showStatusBar) viewBinding.statusBar.setVisibility(View.VISIBLE);
            else viewBinding.statusBar.setVisibility(View.GONE);

            // Called last because it writes into the bound views and reads the function ids, which
            // are still -1 here, so no slot icons are set yet.
            setTheme(theme);
            return;
        }
        // Reached only through a break; the message carries the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // icon for a function id in the current theme, -1 if there is none
    public final int getFuncIcon(int id) {

        // Ids 1 and 2 pick one drawable for themes 0, 4, 5 and 6 and another for every other
        // theme; for example, id 1 under theme 2 gives 2131231029. Ids 6, 8, 9, 10, 11, 15 and 18
        // ignore the theme.
        if (id == 1) {
            return (theme == 0 || theme == 4 || theme == 5 || theme == 6) ? 2131231030 : 2131231029;
        } else if (id == 2) {
            return (theme == 0 || theme == 4 || theme == 5 || theme == 6) ? 2131231075 : 2131231074;
        } else if (id == 6) {
            return 2131231047;
        } else if (id == 10) {
            return 2131231044;
        } else if (id == 8) {
            return 2131231371;
        } else if (id == 9) {
            return 2131231372;
        } else if (id == 18) {
            return 2131231046;
        } else if (id == 15) {
            return 2131231050;
        } else if (id == 11) {
            return 2131231052;
        } else {
            // Any id not listed, including -1, yields -1, which callers treat as no icon.
            return -1;
        }
    }

    /**
     * Returns the same result as getFuncIcon.
     */
    public final int getIconResId(int id) {
        return getFuncIcon(id);
    }

    public int getFuncIDLeft() {
        return leftFuncId;
    }

    public int getFuncIDRight1() {
        return rightFuncId1;
    }

    public int getFuncIDRight2() {
        return rightFuncId2;
    }

    public int getFuncIDRight3(){
        return rightFuncId3;
    }

    /**
     * Reads the height assigned in the constructor rather than a measured size, and returns it
     * even when the spacer is hidden.
     */
    public int getStatusBarHeight() {
        LayoutParams rl = (LayoutParams) viewBinding.statusBar.getLayoutParams();
        return rl.height;
    }

    public int getToolBarHeight() {
        LayoutParams rl = (LayoutParams) viewBinding.toolbarLayout.getLayoutParams();
        // Adds the spacer's layout height to the toolbar's whether or not either one is visible;
        // for example, 150 + 72 gives 222.
        return rl.height + ((LayoutParams) viewBinding.statusBar.getLayoutParams()).height;
    }

    @Override
    public final void onClick(View v) {
        // ignore clicks that come within 500 ms of the last accepted one
        long now = System.currentTimeMillis();
        // Same shared debounce as the tab bar: a tap within 500 ms of the last accepted tap on any
        // view that uses AppUtils.lastClickTime is dropped without updating the timestamp.
        boolean fastClick = now - AppUtils.lastClickTime <= 500L;
        if (!fastClick) AppUtils.lastClickTime = now;
        if (fastClick) return;

        int id = v.getId();
        // The ids compared here are the ones the constructor used for btnLeft and btnRight1 to
        // btnRight3, so each button reports its own slot's function id, which stays -1 if the slot
        // was never set.
        if (id == 2131296746) {

            if (callback != null) ((BaseFragment) callback).onDialogResult(getFuncIDLeft());

        } else if (id == 2131296747) {

            if (callback != null) ((BaseFragment) callback).onDialogResult(getFuncIDRight1());

        } else if (id == 2131296748) {

            if (callback != null) ((BaseFragment) callback).onDialogResult(getFuncIDRight2());

        } else if (id == 2131296749) {

            if (callback != null) ((BaseFragment) callback).onDialogResult(getFuncIDRight3());
        }
    }

    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    /**
     * Disabling greys the label and detaches the listener, so taps no longer reach the callback,
     * but the button stays visible; enabling attaches this view as the listener again.
     */
    public void setEnableRightFunc1(boolean enable) {
        this.viewBinding.textRight1.setEnabled(enable);
        if (enable) viewBinding.btnRight1.setOnClickListener(this);
        else viewBinding.btnRight1.setOnClickListener(null);
    }

    public void setEnableRightFunc2(boolean enable) {
        this.viewBinding.textRight2.setEnabled(enable);
        if (enable) viewBinding.btnRight2.setOnClickListener(this);
        else viewBinding.btnRight2.setOnClickListener(null);
    }

    public void setEnableRightFunc3(boolean enable) {
        this.viewBinding.textRight3.setEnabled(enable);
        if (enable) viewBinding.btnRight3.setOnClickListener(this);
        else viewBinding.btnRight3.setOnClickListener(null);
    }

    public final void setRightFunc1(String func, int functionId, int bgId) {
        // The id is stored even when the slot ends up hidden, so setTheme and onClick see it.
        rightFuncId1 = functionId;

        int icon = getFuncIcon(functionId);
        String text = func;
        // The slot is hidden only when the id has no icon and the text is null or empty; for
        // example, functionId 6 with null text shows icon 2131231047 and an empty label.
        if (icon < 0 && TextUtils.isEmpty(text)) {
            viewBinding.btnRight1.setVisibility(GONE);
            return;
        }

        if (icon >= 0) viewBinding.iconRight1.setImageResource(icon);
        else viewBinding.iconRight1.setImageResource(android.R.color.transparent);

        if (!TextUtils.isEmpty(text)) viewBinding.textRight1.setText(text);
        else viewBinding.textRight1.setText("");

        // A negative bgId leaves whatever background image the slot already had.
        if (bgId >= 0) viewBinding.bgRight1.setImageResource(bgId);

        viewBinding.btnRight1.setVisibility(View.VISIBLE);
    }

    public void setStatusBarBgColor(@ColorInt int color) {
        viewBinding.statusBar.setBackgroundColor(color);
    }

    public void setTheme(int _theme) {
        // Stored first because getFuncIcon, called at the end, depends on it.
        this.theme = _theme;
        Context context = this.context;
        // These defaults are kept by themes 0 and 4 and by any theme without a case.
        int textColor = context.getResources().getColor(2131100480, null);
        int iconColor = context.getResources().getColor(2131100480, null);
        int height = context.getResources().getDimensionPixelSize(2131166433);

        switch (theme){
            case 0:
                setToolbarBgColor(context.getResources().getColor(2131100470, null));
                setStatusBarBgColor(context.getResources().getColor(2131100449, null));
                break;
            // Themes 1 to 3 switch the text and icon color to another color and differ from each
            // other only in the toolbar and status-bar backgrounds.
            case 1:
                textColor = context.getResources().getColor(2131099686, null);
                iconColor = context.getResources().getColor(2131099686, null);
                setToolbarBgColor(context.getResources().getColor(2131100470, null));
                setStatusBarBgColor(context.getResources().getColor(2131100449, null));
                break;
            case 2:
                textColor = context.getResources().getColor(2131099686, null);
                iconColor = context.getResources().getColor(2131099686, null);
                setToolbarBgColor(context.getResources().getColor(2131100472, null));
                setStatusBarBgColor(context.getResources().getColor(2131100451, null));
                break;
            case 3:
                textColor = context.getResources().getColor(2131099686, null);
                iconColor = context.getResources().getColor(2131099686, null);
                setToolbarBgColor(context.getResources().getColor(2131100471, null));
                setStatusBarBgColor(context.getResources().getColor(2131100450, null));
                break;
            // Themes 4 to 6 also set a header background drawable; no case clears it, so it stays
            // if another theme is applied later.
            case 4:
                setToolbarBgColor(context.getResources().getColor(2131100470, null));
                setStatusBarBgColor(context.getResources().getColor(2131100449, null));
                viewBinding.headerBackground.setBackgroundResource(2131231147);
                break;

            case 5:
                // Themes 5 and 6 use a different toolbar height and set a body background color,
                // and they differ only in that color.
                height = context.getResources().getDimensionPixelSize(2131166434);

                setToolbarBgColor(context.getResources().getColor(2131100470, null));
                setStatusBarBgColor(context.getResources().getColor(2131100449, null));
                viewBinding.bodyBackground.setBackgroundColor(context.getResources().getColor(2131100480, null));
                viewBinding.headerBackground.setBackgroundResource(2131231149);
                break;

            case 6:
                height = context.getResources().getDimensionPixelSize(2131166434);

                setToolbarBgColor(context.getResources().getColor(2131100470, null));
                setStatusBarBgColor(context.getResources().getColor(2131100449, null));
                viewBinding.bodyBackground.setBackgroundColor(context.getResources().getColor(2131099684, null));
                viewBinding.headerBackground.setBackgroundResource(2131231149);
                break;
        }

        ((LayoutParams) viewBinding.toolbarLayout.getLayoutParams()).height = height;
        // The title uses textColor and every slot label uses iconColor; each case sets both to the
        // same value.
        viewBinding.titleText.setTextColor(textColor);
        viewBinding.textLeft.setTextColor(iconColor);
        viewBinding.textRight1.setTextColor(iconColor);
        viewBinding.textRight2.setTextColor(iconColor);
        viewBinding.textRight3.setTextColor(iconColor);

        // Applied again because ids 1 and 2 map to different drawables per theme; a slot whose id
        // has no icon keeps its current image.
        int icon = getFuncIcon(leftFuncId);
        if (icon >= 0) viewBinding.iconLeft.setImageResource(icon);

        icon = getFuncIcon(rightFuncId1);
        if (icon >= 0) viewBinding.iconRight1.setImageResource(icon);

        icon = getFuncIcon(rightFuncId2);
        if (icon >= 0) viewBinding.iconRight2.setImageResource(icon);

        icon = getFuncIcon(rightFuncId3);
        if (icon >= 0) viewBinding.iconRight3.setImageResource(icon);
    }

    public void setToolbarBgColor(@ColorInt int color) {
        viewBinding.toolbarLayout.setBackgroundColor(color);
    }

    /**
     * A null or empty title clears and hides the text; anything else shows it.
     */
    public void setToolbarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            viewBinding.titleText.setText(title);
            viewBinding.titleText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.titleText.setText("");
            viewBinding.titleText.setVisibility(View.GONE);
        }
    }

    public void setToolbarTitleImageResID(int id) {
        // A negative id hides the image; any other value, including 0, is passed to
        // setImageResource and shown.
        if (id < 0) {
            viewBinding.titleImage.setImageResource(android.R.color.transparent);
            viewBinding.titleImage.setVisibility(View.GONE);
        } else {
            viewBinding.titleImage.setImageResource(id);
            viewBinding.titleImage.setVisibility(View.VISIBLE);
        }
    }

}
