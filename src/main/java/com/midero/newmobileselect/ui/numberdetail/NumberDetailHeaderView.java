/*
 * Builds the header of a number-detail screen, showing a game icon, subtitle, draw date, jackpot
 * and a row of up to three tab buttons. The constructor inflates the layout, checks that its
 * required children exist, keeps them in a FragmentMoreBinding and fills them from the still-empty
 * fields. bindType sets the game type and the callback, then picks the icon and which tabs are
 * visible. setDetail stores draw, jackpot and subtitle data and redraws the text. Because
 * updateDrawDate branches on type, calling bindType before setDetail decides the date format; a
 * tab click updates the local selection and, when a callback is set, the owning fragment and
 * analytics.
 */
package com.midero.newmobileselect.ui.numberdetail;

import app.core.PrefStore;

import binding.FragmentMoreBinding;

import app.ui.MultiListener;

import app.numberdetail.ui.DatePickCallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import java.util.Locale;

import org.json.JSONObject;

import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.JsonWrapper;
import app.lottery.model.RawData;

import app.net.AppUtils;

import image.ImageLoader;

import views.ViewFinder;

public class NumberDetailHeaderView extends RelativeLayout implements View.OnClickListener {
    /**
     * Filled only by the constructor once every required child is found, so the update methods can
     * cast its fields without null checks.
     */
    public FragmentMoreBinding views = null;
    /**
     * Game type code chosen in bindType; 0 until then, which makes updateDrawDate use the general
     * date format.
     */
    public int type = 0;
    public DatePickCallback callback = null;
    public final Context context;
    /**
     * Index of the highlighted tab, 0 to 2; onClick changes it and updateTabSelection reads it.
     */
    public int selectedTab = 0;
    public JsonWrapper drawInfo = null;
    public RawData jackpotInfo = null;
    public String subtitle = null;

    public NumberDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflated without a parent and attached later with addView, so it is added only after
        // every lookup below succeeds.
        View inflate = LayoutInflater.from(context).inflate(2131493089, null, false);
        // i always holds the ID being looked up, so if the chain stops, the exception at the end
        // names the first view that is missing.
        int i = 2131296380;
        Button button = (Button) ViewFinder.findChildViewById(inflate, 2131296380);
        if (button != null) {
            i = 2131296406;
            Button button2 = (Button) ViewFinder.findChildViewById(inflate, 2131296406);
            if (button2 != null) {
                i = 2131296410;
                Button button3 = (Button) ViewFinder.findChildViewById(inflate, 2131296410);
                if (button3 != null) {
                    i = 2131296638;
                    // This child and the ones checked at the RelativeLayout and last TextView
                    // steps must exist, but they are not kept in the binding.
                    if ((ImageView) ViewFinder.findChildViewById(inflate, 2131296638) != null) {
                        i = 2131296663;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131296663);
                        if (imageView2 != null) {
                            i = 2131296736;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296736);
                            if (linearLayout != null) {
                                i = 2131296969;
                                if ((RelativeLayout) ViewFinder.findChildViewById(inflate, 2131296969) != null) {
                                    i = 2131297189;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297189);
                                    if (textView != null) {
                                        i = 2131297190;
                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297190);
                                        if (textView2 != null) {
                                            i = 2131297216;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131297216);
                                            if (textView3 != null) {
                                                i = 2131297263;
                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131297263);
                                                if (textView4 != null) {
                                                    i = 2131297264;
                                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131297264) != null) {
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                        FragmentMoreBinding holder = new FragmentMoreBinding();
                                                        holder.secondTabButton = button;
                                                        holder.thirdTabButton = button2;
                                                        holder.firstTabButton = button3;
                                                        holder.gameIcon = imageView2;
                                                        holder.tabButtonLayout = linearLayout;
                                                        holder.jackpotValue = textView;
                                                        holder.jackpotTitle = textView2;
                                                        holder.subtitleText = textView3;
                                                        holder.drawDateText = textView4;
                                                        this.views = holder;
                                                        addView(relativeLayout2);
                                                        // At this point subtitle, drawInfo and jackpotInfo
                                                        // are null, so the subtitle and jackpot start
                                                        // invisible, the date shows "- -" and the first tab
                                                        // is selected.
                                                        updateSubtitle();
                                                        updateDrawDate();
                                                        updateJackpot();
                                                        updateTabSelection();
                                                        ((Button) this.views.firstTabButton).setOnClickListener(this);
                                                        ((Button) this.views.secondTabButton).setOnClickListener(this);
                                                        ((Button) this.views.thirdTabButton).setOnClickListener(this);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the message holds the resource name for the
        // current value of i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void bindType(int detailType, DatePickCallback callback) {
        type = detailType;
        this.callback = callback;
        // For type 1102 the first tab button gets a different label from a string resource.
        if (detailType == 1102) {
            ((Button) views.firstTabButton).setText(context.getString(2131821313));
        }

        // Type 9999 loads the icon from the image URL of the shared PrefStore BetSlip; if that
        // store is null, the icon is left as it was.
        if (type == 9999) {
            PrefStore prefStore = PrefStore.getInstance();
            BetSlip store = prefStore.store;
            if (store != null) {
                String imageUrl = store.getImageUrl();
                ImageLoader.getInstance().loadImage(imageUrl, (ImageView) views.gameIcon, new MultiListener(3, this));
            }
        } else {
            GameInfo gameInfo = GameRegistry.getInstance().getGame(type);
            // -1 marks both an unknown game and a game with no icon, and either case falls back to
            // the default drawable.
            int icon = gameInfo != null ? gameInfo.iconResId : -1;
            if (icon == -1) icon = 2131231184; //default icon
            ((ImageView) views.gameIcon).setImageResource(icon);
        }
        // Type 9999 hides the whole tab row; any other type shows it, with the third tab shown
        // only for types 2108 and 2109.
        if (type == 9999) {
            ((LinearLayout) views.tabButtonLayout).setVisibility(GONE);
        } else {
            ((LinearLayout) views.tabButtonLayout).setVisibility(VISIBLE);

            if (type == 2108 || type == 2109) {
                ((Button) views.thirdTabButton).setVisibility(VISIBLE);
            } else {
                ((Button) views.thirdTabButton).setVisibility(GONE);
            }
        }

    }

    /**
     * Any argument may be null; each update method then hides its view or shows a placeholder.
     */
    public final void setDetail(JsonWrapper drawInfo, RawData jackpotInfo, String subtitle) {
        this.drawInfo = drawInfo;
        this.jackpotInfo = jackpotInfo;
        this.subtitle = subtitle;
        updateDrawDate();
        updateJackpot();
        updateSubtitle();
    }

    /**
     * A selectedTab outside 0 to 2 leaves all three buttons in their current selected state.
     */
    public final void updateTabSelection() {
        if (selectedTab == 0) {
            ((Button) views.firstTabButton).setSelected(true);
            ((Button) views.secondTabButton).setSelected(false);
            ((Button) views.thirdTabButton).setSelected(false);
        } else if (selectedTab == 1) {
            ((Button) views.firstTabButton).setSelected(false);
            ((Button) views.secondTabButton).setSelected(true);
            ((Button) views.thirdTabButton).setSelected(false);
        } else if (selectedTab == 2) {
            ((Button) views.firstTabButton).setSelected(false);
            ((Button) views.secondTabButton).setSelected(false);
            ((Button) views.thirdTabButton).setSelected(true);
        }
    }

    public final void updateSubtitle() {
        // Null and empty subtitles are both hidden; INVISIBLE keeps the text's space in the
        // layout, so the header does not shift.
        if (TextUtils.isEmpty(subtitle)) {
            ((TextView) views.subtitleText).setVisibility(INVISIBLE);
        } else {
            ((TextView) views.subtitleText).setVisibility(VISIBLE);
            ((TextView) views.subtitleText).setText(subtitle);
        }
    }

    public final void updateJackpot() {
        // A null jackpotInfo hides both the title and the value.
        if (jackpotInfo == null) {
            ((TextView) views.jackpotValue).setVisibility(INVISIBLE);
            ((TextView) views.jackpotTitle).setVisibility(INVISIBLE);
        } else {
            ((TextView) views.jackpotValue).setVisibility(VISIBLE);
            ((TextView) views.jackpotTitle).setVisibility(VISIBLE);

            JSONObject json = jackpotInfo.json;
            // isNull is true for a missing key or a JSON null, so both cases, a null json and an
            // empty string all end with the title visible and an empty value.
            String jackpot = json != null && !json.isNull("jackpot") ? json.optString("jackpot") : null;
            if (TextUtils.isEmpty(jackpot)) jackpot = "";
            ((TextView) views.jackpotValue).setText(jackpot);
        }
    }

    public final void updateDrawDate() {
        // The value read here is the draw date string from drawInfo's "drawDate" key, or null when
        // drawInfo, its json or the key is missing.
        String jackpot = drawInfo != null ? drawInfo.json != null && !drawInfo.json.isNull("drawDate") ? drawInfo.json.optString("drawDate") : null : null;
        // Placeholder kept when there is no draw date.
        String dateTime = "- -";
        if (jackpot != null && !TextUtils.isEmpty(jackpot)) {
            // Type 1102 builds "a(b)c" from three parts that AppUtils.formatDatePart extracts from
            // the same date string with different codes.
            if (type == 1102) {
                String a = AppUtils.formatDatePart(jackpot, 41, 22);
                String b = AppUtils.formatDatePart(jackpot, 41, 32);
                String c = AppUtils.formatDatePart(jackpot, 41, 42);
                dateTime = String.format(Locale.getDefault(), "%s(%s)%s", a, b, c);
            } else if (type == 9999) {
                PrefStore prefStore = PrefStore.getInstance();
                BetSlip store = prefStore.store;
                // For type 9999, a closed draw in the shared BetSlip replaces the date with a
                // string resource; otherwise the layout is "date(time)" as for every other type.
                if (store != null && store.isDrawClosed()) {
                    dateTime = context.getString(2131821535);
                } else {
                    dateTime = AppUtils.formatDatePart(jackpot, 11, 22);
                    String time = AppUtils.formatDatePart(jackpot, 11, 32);
                    dateTime = String.format(Locale.getDefault(), "%s(%s)", dateTime, time);
                }
            } else {
                dateTime = AppUtils.formatDatePart(jackpot, 11, 22);
                String time = AppUtils.formatDatePart(jackpot, 11, 32);
                dateTime = String.format(Locale.getDefault(), "%s(%s)", dateTime, time);
            }
        }
        ((TextView) views.drawDateText).setText(dateTime);
    }

    @Override
    public final void onClick(View view) {
        // The IDs match the buttons the constructor stored: 2131296410 is firstTabButton,
        // 2131296380 is secondTabButton and 2131296406 is thirdTabButton, giving tabs 0, 1 and 2.
        int id = view.getId();
        if (id == 2131296410) {
            selectedTab = 0;
            updateTabSelection();
            // Without a callback only the local highlight changes, and no fragment update or
            // analytics event happens.
            if (null != callback) {
                NumberDetailCommonFragment fragment = callback.fragment;
                fragment.tabIndex = 0;
                fragment.updateTabView();

                // The shared label array is cloned so that appending the game name does not change
                // it for later clicks; it must have at least three entries.
                final String[] labelSet = AppUtils.firstTabLabels.clone();

                labelSet[2] = labelSet[2] + fragment.gameInfo.name;
                AppUtils.logAnalyticsTriple(labelSet);
            }

        } else if (id == 2131296380) {
            selectedTab = 1;
            updateTabSelection();
            if (null != callback) {
                NumberDetailCommonFragment fragment = callback.fragment;
                fragment.tabIndex = 1;
                fragment.updateTabView();

                final String[] labelSet = AppUtils.secondTabLabels.clone();

                labelSet[2] = labelSet[2] + fragment.gameInfo.name;
                AppUtils.logAnalyticsTriple(labelSet);
            }

        } else if (id == 2131296406) {
            selectedTab = 2;
            updateTabSelection();
            if (null != callback) {
                NumberDetailCommonFragment fragment = callback.fragment;
                fragment.tabIndex = 2;
                fragment.updateTabView();
                // Only the third tab also asks the fragment to load statistics, passing false.
                fragment.loadStatistic(false);

                final String[] labelSet = AppUtils.thirdTabLabels.clone();

                labelSet[2] = labelSet[2] + fragment.gameInfo.name;
                AppUtils.logAnalyticsTriple(labelSet);
            }

        }

    }
}
