/*
 * Drives a tab screen that shows either a member header or a guest header, a three-column grid of
 * menu entries and a vertical list of setting rows. onCreateView checks and binds the layout.
 * onResume fires the profile, point and push-status requests, and handleResponseError takes the
 * replies, stores each parsed body in one of four cached fields and calls refreshMenu or
 * updateContributionView to redraw. A successful profile reply chains a contribution request for
 * the member's city. refreshMenu rebuilds both item lists from the cached fields and the login
 * state on each call, so it needs binding and menuAdapter from onCreateView first. onPrepare
 * separately compares stored biometric tokens with the session and may show a dialog.
 */
package com.midero.newmobileselect.ui.home.more;

import app.core.LoginSession;
import app.core.PrefStore;
import app.core.RefDataManager;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import app.picker.LinkSpan;

import app.home.listeners.GridSpacingDecoration;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;
import app.lottery.model.SelectableItem;

import app.ui.click.ClickHandler;

import action.ClickAction;
import actions.DismissAction;

import api.ApiResponse;

import menu.MenuItem2;

import databinding.FragmentMoreBinding;

import text.EditTypeCode;

import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class MoreFragment extends BaseFragment {
    /**
     * Set only by onCreateView, after every required view is found; every method that touches
     * views reads through it, so it is null before that point.
     */
    public FragmentMoreBinding binding = null;

    /**
     * Adapter for the grid RecyclerView, created in onCreateView; refreshMenu only notifies it
     * after rebuilding menuItems.
     */
    public MultiTypeAdapter menuAdapter = null;

    /**
     * Items for the settings list; cleared and refilled on every refreshMenu call, then inflated
     * one row per item into layoutSettings.
     */
    public final ArrayList settingItems = new ArrayList();

    /**
     * Entries for the menu grid; cleared and rebuilt in a fixed order by refreshMenu.
     */
    public final ArrayList menuItems = new ArrayList();

    /**
     * Cached reply bodies filled by handleResponseError. profileData and contributionData are
     * reset to null when refreshMenu sees a logged-out session, and pushStatusData supplies the
     * toggle state of the first setting row.
     */
    public GameRecord profileData = null;
    public BetSlip pointData = null;
    public GameRecord contributionData = null;
    public GameRecord pushStatusData = null;

    @Override
    public final void onResume() {
        super.onResume();

        // Redraws first from whatever is cached, so the screen is filled before any reply arrives;
        // each reply handled in handleResponseError then calls refreshMenu or
        // updateContributionView again.
        resumePage();
        refreshMenu();

        // The profile is only requested for a logged-in session; otherwise the cached profile is
        // dropped so a later refreshMenu can't show an old name.
        if (LoginSession.getInstance().isLoggedIn()) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Member/Profile", postData, true, null));
        } else {
            profileData = null;
        }

        // The point balance is requested separately; its reply fills pointData, which decides
        // whether the point-ledger grid entry carries a label.
        if (LoginSession.getInstance().isLoggedIn()) {
            JSONObject postData = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Member/Point", postData, true, null));
        }

        // Push status is requested whatever the login state, keyed by the device's Android ID with
        // osType 0; if building the body throws, the exception is printed and the request is still
        // sent with the fields added so far.
        JSONObject postData5 = new JSONObject();
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = requireActivity();
        try {
            postData5.put("deviceId", AppUtils.getAndroidId(activity));
            postData5.put("osType", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppUtils.createPostRequest("System/PushStatus", postData5, true, null));
    }

    /**
     * Sets the host window up for this tab, as the other tabs do when they resume.
     */
    public final void resumePage() {
        BaseActivity activity = (BaseActivity) getActivity();
        // getActivity is null once the fragment is detached, in which case nothing is set up; the
        // cast expects the host to be a BaseActivity.
        if (activity != null) {
            activity.setupWindowFlags();
        }
    }

    /**
     * Shows the contribution banner only when a contribution reply is cached and its amount is
     * present and non-empty; a missing reply, a null json, a null field or an empty string each
     * hide the layout with GONE (8).
     */
    public final void updateContributionView() {
        if (contributionData != null) {
            JSONObject json = contributionData.json;
            // isNull is true for an absent key as well as a JSON null, so both cases give a Java
            // null here and lead to the hidden banner below.
            String amount = json != null && !json.isNull("amount") ? json.optString("amount") : null;
            if (!TextUtils.isEmpty(amount)) {
                JSONObject json2 = contributionData.json;
                String cityName = json2 != null && !json2.isNull("cityName") ? json2.optString("cityName") : null;

                // The first format string takes two arguments, city name then amount; an empty or
                // missing city name is passed as "", so a reply with an amount but no city still
                // produces a banner, just with an empty city slot.
                String str_1 = getString(2131821176);
                Locale locale = Locale.getDefault();
                String cityNameStr = "";
                if (!TextUtils.isEmpty(cityName))
                    cityNameStr = cityName;
                String amountStr = "";
                if (!TextUtils.isEmpty(amount))
                    amountStr = amount;
                String str_2 = String.format(locale, str_1, cityNameStr, amountStr);
                // The second string is appended after the formatted text, so the link span set
                // below covers the last four characters of the combined text.
                StringBuilder sb = EditTypeCode.newBuilder(str_2);
                String str_3 = getString(2131821177);
                sb.append(str_3);
                String str_4 = sb.toString();

                // The last four characters act as a link
                SpannableString spanStr = new SpannableString(str_4);
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its
                // ends; the LinkMovementMethod set just after is what routes taps to the LinkSpan,
                // since a TextView does not act on clickable spans without one.
                spanStr.setSpan(new LinkSpan(3, this), spanStr.length() - 4, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) binding.textContribution).setText(spanStr);
                ((TextView) binding.textContribution).setMovementMethod(LinkMovementMethod.getInstance());
                ((RelativeLayout) binding.layoutContribution).setVisibility(0);
            } else {
                ((RelativeLayout) binding.layoutContribution).setVisibility(8);
            }
        } else {
            ((RelativeLayout) binding.layoutContribution).setVisibility(8);
        }
    }

    /**
     * Rebuilds the whole screen from the login state and the cached reply fields; each call clears
     * both lists and removes every setting row before adding them again, so repeated calls don't
     * duplicate entries.
     */
    public final void refreshMenu() {
        if (LoginSession.getInstance().isLoggedIn()) {
            // For a logged-in session with no profile cached yet, the name text is left as it was
            // and only the header layouts switch.
            if (profileData != null) {
                String name = profileData.getName();
                String nameEncoded = null;

                // Gender 1 and gender 2 each pick their own format string and any other value
                // falls back to a third; all three take the name as their single argument, with a
                // null or empty name passed as "".
                int gender = profileData.getGender();
                if (gender == 1) {
                    String str_1 = getString(2131821187);
                    Locale locale = Locale.getDefault();
                    String nameStr = "";
                    if (!TextUtils.isEmpty(name))
                        nameStr = name;
                    nameEncoded = String.format(locale, str_1, nameStr);
                } else if (gender == 2) {
                    String str_1 = getString(2131821186);
                    Locale locale = Locale.getDefault();
                    String nameStr = "";
                    if (!TextUtils.isEmpty(name))
                        nameStr = name;
                    nameEncoded = String.format(locale, str_1, nameStr);
                } else {
                    String str_1 = getString(2131821185);
                    Locale locale = Locale.getDefault();
                    String nameStr = "";
                    if (!TextUtils.isEmpty(name))
                        nameStr = name;
                    nameEncoded = String.format(locale, str_1, nameStr);
                }
                ((TextView) binding.textMemberName).setText(nameEncoded);
            }

            // Called here so a cached contribution is redrawn together with the member header.
            updateContributionView();
            ((RelativeLayout) binding.layoutMember).setVisibility(0);
            ((RelativeLayout) binding.layoutGuest).setVisibility(8);

        } else {
            // Dropping the profile and contribution caches means the next login shows nothing from
            // the previous member until new replies arrive.
            profileData = null;
            contributionData = null;

            ((RelativeLayout) binding.layoutMember).setVisibility(8);
            ((RelativeLayout) binding.layoutGuest).setVisibility(0);
        }

        menuItems.clear();

        // The label stays null unless a point reply is cached with a balance above zero; a balance
        // of 0 leaves the ledger entry without a label, while a positive balance is formatted by
        // AppUtils.formatAmount and inserted into the label string.
        String pointsLabel = null;
        if (pointData != null && pointData.getPoint() > 0) {
            String str_1 = getString(2131821190);
            Locale locale = Locale.getDefault();
            String amount = AppUtils.formatAmount(pointData.getPoint());
            pointsLabel = String.format(locale, str_1, amount);
        }
        // Grid entries are added in this fixed order with IDs 5, 6, 10, 7, 9 and 8; only the last
        // uses the longer constructor that also carries the points label.
        String titleTicketHist = getString(2131821178);
        menuItems.add(new MenuItem2(titleTicketHist, 5, 2131231167));
        String titlePointRedeem = getString(2131821179);
        menuItems.add(new MenuItem2(titlePointRedeem, 6, 2131231168));
        String titlePlayCenter = getString(2131821183);
        menuItems.add(new MenuItem2(titlePlayCenter, 10, 2131231169));
        String titleSpecialRegion = getString(2131821180);
        menuItems.add(new MenuItem2(titleSpecialRegion, 7, 2131231170));
        String titleTab = getString(2131821182);
        menuItems.add(new MenuItem2(titleTab, 9, 2131231171));
        String titlePointLedger = getString(2131821181);
        menuItems.add(new MenuItem2(8, 2131231106, titlePointLedger, pointsLabel, false));

        settingItems.clear();

        String gamblePush = getString(2131821191);
        // The push toggle reads isOn from the cached push-status reply; no reply yet, a null json,
        // or an absent or null key all show it as off.
        boolean on;
        if (pushStatusData == null) {
            on = false;
        } else {
            JSONObject json = pushStatusData.json;
            on = json != null && !json.isNull("isOn") ? json.optBoolean("isOn") : false;
        }
        // The toggle row uses ID 0, which the row loop below draws with an on/off state icon
        // instead of an arrow or a value.
        settingItems.add(new MenuItem2(0, -1, gamblePush, null, on));
        String titleLanguage = getString(2131821192);
        settingItems.add(new MenuItem2(titleLanguage, 1));
        String titleTimezone = getString(2131821193);
        settingItems.add(new MenuItem2(titleTimezone, 2));
        String titlePrivacy = getString(2131821194);
        settingItems.add(new MenuItem2(titlePrivacy, 11));
        String titleVersion = getString(2131821195);
        settingItems.add(new MenuItem2(titleVersion, 3));
        // The row with ID 4 is only added for a logged-in session, so a guest sees five setting
        // rows and a member sees six.
        if (LoginSession.getInstance().isLoggedIn()) {
            String titleLogout = getString(2131821196);
            settingItems.add(new MenuItem2(titleLogout, 4));
        }

        ((LinearLayout) binding.layoutSettings).removeAllViews();
        // Each row is inflated without a parent and then added to layoutSettings; every required
        // child view must exist or the loop throws a NullPointerException naming the first one
        // missing.
        for (int i = 0; i < settingItems.size(); i++) {
            View itemLayout = getLayoutInflater().inflate(2131493083, null, false);
            // Bind the item's views, remembering the ID of the first one that is missing
            int missingId = 2131296628;
            ImageView imageContinue = (ImageView) ViewFinder.findChildView(itemLayout, 2131296628);
            if (imageContinue != null) {
                missingId = 2131296705;
                if ((ImageView) ViewFinder.findChildView(itemLayout, 2131296705) != null) {
                    missingId = 2131296707;
                    ImageView imageState = (ImageView) ViewFinder.findChildView(itemLayout, 2131296707);
                    if (imageState != null) {
                        missingId = 2131296930;
                        RelativeLayout layoutMain = (RelativeLayout) ViewFinder.findChildView(itemLayout, 2131296930);
                        if (layoutMain != null) {
                            missingId = 2131297236;
                            TextView textTitle = (TextView) ViewFinder.findChildView(itemLayout, 2131297236);
                            if (textTitle != null) {
                                missingId = 2131297365;
                                TextView textValue = (TextView) ViewFinder.findChildView(itemLayout, 2131297365);
                                if (textValue != null) {
                                    MenuItem2 menuItem = (MenuItem2) settingItems.get(i);

                                    ((LinearLayout) binding.layoutSettings).addView(itemLayout);

                                    // Default title colour for every row; only the row with ID 4
                                    // replaces it.
                                    int iColor = getResources().getColor(2131099686, null);

                                    // The row ID picks the trailing view: 0 shows the state icon,
                                    // 1, 2 and 11 show the continue arrow, 3 shows the app version
                                    // in the value text, and 4 shows none of them; any other ID
                                    // keeps the inflated row's default visibility.
                                    int type = menuItem.id;
                                    if (type == 0) {
                                        textValue.setVisibility(8);
                                        imageContinue.setVisibility(8);
                                        imageState.setVisibility(0);
                                        // checked comes from isOn read above, so the icon changes
                                        // after a push-status update reply rewrites the cached
                                        // value.
                                        int stateIconRes = menuItem.checked ? 2131230930 : 2131230931;
                                        imageState.setImageResource(stateIconRes);
                                    } else if (type == 2) {
                                        textValue.setVisibility(8);
                                        imageContinue.setVisibility(0);
                                        imageState.setVisibility(8);
                                    } else if (type == 1) {
                                        textValue.setVisibility(8);
                                        imageContinue.setVisibility(0);
                                        imageState.setVisibility(8);
                                    } else if (type == 11) {
                                        textValue.setVisibility(8);
                                        imageContinue.setVisibility(0);
                                        imageState.setVisibility(8);
                                    } else if (type == 3) {
                                        textValue.setVisibility(0);
                                        imageContinue.setVisibility(8);
                                        imageState.setVisibility(8);
                                        textValue.setText(AppUtils.getVersionName(requireActivity()));
                                    } else if (type == 4) {
                                        iColor = getResources().getColor(2131100467, null);
                                        textValue.setVisibility(8);
                                        imageContinue.setVisibility(8);
                                        imageState.setVisibility(8);
                                    }
                                    textTitle.setText(menuItem.title);
                                    textTitle.setTextColor(iColor);
                                    // Each row's main layout carries its MenuItem2 as the view tag
                                    // and gets its own ClickHandler bound to this fragment.
                                    layoutMain.setTag(menuItem);
                                    layoutMain.setOnClickListener(new ClickHandler(16, this));
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: " + itemLayout.getResources().getResourceName(missingId));
        }

        // Called after menuItems has been rebuilt so the grid redraws.
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        if (savedInstanceState != null) {
            return null;
        }

        View rootView = inflater.inflate(2131492952, container, false);

        // Bind views, remembering the ID of the first one that is missing
        int missingId = 2131296384;
        // Each lookup stores its ID in missingId before checking, so when a view is absent the
        // chain falls through to the throw at the end with that view's resource name; several
        // views are only checked for presence and not kept.
        CustomActionBtn btnProfile = (CustomActionBtn) ViewFinder.findChildView(rootView, 2131296384);
        if (btnProfile != null) {
            missingId = 2131296629;
            if ((RoundedImageView) ViewFinder.findChildView(rootView, 2131296629) != null) {
                missingId = 2131296667;
                if ((ImageView) ViewFinder.findChildView(rootView, 2131296667) != null) {
                    missingId = 2131296673;
                    if ((ImageView) ViewFinder.findChildView(rootView, 2131296673) != null) {
                        missingId = 2131296684;
                        if ((ImageView) ViewFinder.findChildView(rootView, 2131296684) != null) {
                            missingId = 2131296756;
                            LinearLayout layoutList = (LinearLayout) ViewFinder.findChildView(rootView, 2131296756);
                            if (layoutList != null) {
                                missingId = 2131296931;
                                RelativeLayout layoutA = (RelativeLayout) ViewFinder.findChildView(rootView, 2131296931);
                                if (layoutA != null) {
                                    missingId = 2131296948;
                                    RelativeLayout layoutB = (RelativeLayout) ViewFinder.findChildView(rootView, 2131296948);
                                    if (layoutB != null) {
                                        missingId = 2131296960;
                                        RelativeLayout layoutInvitation = (RelativeLayout) ViewFinder.findChildView(rootView, 2131296960);
                                        if (layoutInvitation != null) {
                                            missingId = 2131297004;
                                            RecyclerView rvMenu = (RecyclerView) ViewFinder.findChildView(rootView, 2131297004);
                                            if (rvMenu != null) {
                                                missingId = 2131297138;
                                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, 2131297138);
                                                if (toolbar != null) {
                                                    missingId = 2131297175;
                                                    TextView txtName = (TextView) ViewFinder.findChildView(rootView, 2131297175);
                                                    if (txtName != null) {
                                                        missingId = 2131297222;
                                                        TextView txtDescription = (TextView) ViewFinder.findChildView(rootView, 2131297222);
                                                        if (txtDescription != null) {
                                                            missingId = 2131297270;
                                                            if ((TextView) ViewFinder.findChildView(rootView, 2131297270) != null) {
                                                                missingId = 2131297271;
                                                                if ((TextView) ViewFinder.findChildView(rootView, 2131297271) != null) {
                                                                    // Initialize binding object
                                                                    binding = new FragmentMoreBinding((RelativeLayout) rootView, btnProfile, layoutList, layoutA, layoutB, layoutInvitation, rvMenu, toolbar, txtName, txtDescription);

                                                                    // Setup Toolbar
                                                                    bindToolbar(toolbar, 0);

                                                                    // Set listeners
                                                                    ((CustomActionBtn) binding.btnLogin).setOnClickListener(this);
                                                                    ((TextView) binding.textContribution).setText("");
                                                                    ((TextView) binding.textMemberName).setText("");

                                                                    // Set initial visibility
                                                                    ((RelativeLayout) binding.layoutMember).setVisibility(View.GONE);
                                                                    ((RelativeLayout) binding.layoutGuest).setVisibility(View.GONE);

                                                                    // Setup RecyclerView
                                                                    menuAdapter = new MultiTypeAdapter(7, this);
                                                                    ((RecyclerView) binding.recyclerMenu).setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                                                    ((RecyclerView) binding.recyclerMenu).setHasFixedSize(true);
                                                                    // The decoration's spanCount is set to 3 to match
                                                                    // the GridLayoutManager's three columns, and its
                                                                    // spacing is a dimension resource read in pixels.
                                                                    RecyclerView recyclerMenu = (RecyclerView) binding.recyclerMenu;
                                                                    GridSpacingDecoration decoration = new GridSpacingDecoration(1);
                                                                    decoration.spacing = getResources().getDimensionPixelOffset(2131166282);
                                                                    decoration.spanCount = 3;
                                                                    recyclerMenu.addItemDecoration(decoration);
                                                                    ((RecyclerView) binding.recyclerMenu).setAdapter(menuAdapter);

                                                                    // Track analytics
                                                                    if (LoginSession.getInstance().isLoggedIn()) {
                                                                        // A different analytics property is logged for a
                                                                        // logged-in session than for a guest.
                                                                        AppUtils.logAnalyticsProperty("\u6703\u54e1\u5c08\u5340");
                                                                    } else {
                                                                        AppUtils.logAnalyticsProperty("\u66f4\u591a");
                                                                    }

                                                                    // Set handler message with delay
                                                                    this.handler.sendEmptyMessageDelayed(1, 1500L);

                                                                    // Only reached when every lookup above found its
                                                                    // view.
                                                                    return (RelativeLayout) binding.root;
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
                }
            }
        }
        // Reached when any required view is missing; the message carries the resource name of the
        // first one absent.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onClick(View v) {
        // Only a click from the view with the same ID as the action button checked first in
        // onCreateView opens LoginActivity and logs the login event; clicks from any other view do
        // nothing here.
        if (v.getId() == 2131296384) {
            Intent intent = new Intent(requireActivity(), LoginActivity.class);
            startActivity(intent);
            AppUtils.logAnalyticsTriple(AppUtils.loginEvent);
        }
    }

    @Override
    public final void handleResponseError(ApiResponse error) {
        super.handleResponseError(error);

        ApiRequest apiRequest = (ApiRequest) error.request;

        if (apiRequest.title.compareToIgnoreCase("Member/Profile") == 0) {
            // A system error shows the reply text through showProgressDialog; an expired token
            // logs the session out and redraws, which switches to the guest layout; any other
            // failure shows a message dialog.
            if (error.isSystemError()) {
                showProgressDialog((String) error.data);
            } else if (error.isTokenExpired()) {
                LoginSession.getInstance().logout();
                refreshMenu();
            } else if (!error.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) error.data);
            } else {
                JSONObject respData = error.getJson();
                // The profile is cached before the city lookup, so the refreshMenu call below
                // shows the name even when no city matches.
                profileData = new GameRecord(10, respData);

                String cityCode = profileData.getCityCode();
                RefDataManager refData = RefDataManager.getInstance();
                SelectableItem cityItem = refData.getCityByCode(cityCode);

                // The contribution is only requested when the profile's city code maps to a city
                // in the reference data; otherwise contributionData keeps its earlier value and
                // the banner is not redrawn from here.
                if (cityItem != null) {
                    String cityName = cityItem.getName();
                    JSONObject postData = new JSONObject();
                    try {
                        postData.put("cityName", cityName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendRequest(AppUtils.createPostRequest("Home/Contribution", postData, true, null));
                }

                refreshMenu();
            }
        } else if (apiRequest.title.compareToIgnoreCase("Member/Point") == 0) {
            if (error.isSystemError()) {
                showProgressDialog((String) error.data);
            } else if (!error.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) error.data);
            } else {
                JSONObject respData = error.getJson();
                // The new balance reaches the screen through refreshMenu, which rebuilds the
                // ledger entry's label.
                pointData = new BetSlip(14, respData);
                refreshMenu();
            }
        } else if (apiRequest.title.compareToIgnoreCase("Home/Contribution") == 0) {
            if (error.isSystemError()) {
                showProgressDialog((String) error.data);
            } else if (!error.isSuccess()) {
                AppUtils.showMessageDialog(requireActivity(), (String) error.data);
            } else {
                JSONObject respData = error.getJson();
                // A contribution reply only redraws the banner, not the rest of the screen.
                GameRecord gameRecord = new GameRecord(4);
                gameRecord.json = respData;
                contributionData = gameRecord;
                updateContributionView();
            }
        } else if (apiRequest.title.compareToIgnoreCase("System/PushStatus") == 0) {
            // Push-status requests come in two kinds: a query, whose reply replaces the cached
            // status, and an update, whose success is applied to the cached status locally.
            if (apiRequest.isQuery()) {
                if (error.isSystemError()) {
                    // When AppUtils.isMainPackage reports true, push-status errors of either kind
                    // are dropped without any dialog.
                    if (AppUtils.isMainPackage(requireContext())) {
                        return;
                    }
                    showProgressDialog((String) error.data);
                } else if (!error.isSuccess()) {
                    if (AppUtils.isMainPackage(requireContext())) {
                        return;
                    }
                    AppUtils.showMessageDialog(requireActivity(), (String) error.data);
                } else {
                    JSONObject respData = error.getJson();
                    GameRecord gameRecord = new GameRecord(11);
                    gameRecord.json = respData;
                    pushStatusData = gameRecord;
                    refreshMenu();
                }
            } else if (apiRequest.isUpdate()) {
                if (error.isSystemError()) {
                    if (AppUtils.isMainPackage(requireContext())) {
                        return;
                    }
                    showProgressDialog((String) error.data);
                } else if (!error.isSuccess()) {
                    if (AppUtils.isMainPackage(requireContext())) {
                        return;
                    }
                    AppUtils.showMessageDialog(requireActivity(), (String) error.data);
                } else {
                    // On a successful update the requested on/off value, carried in the request's
                    // extra field as a Boolean, is written into the cached isOn, so the toggle
                    // redraws without a new query.
                    boolean isOn_1 = (Boolean) apiRequest.extra;
                    GameRecord gameRecord = pushStatusData;
                    JSONObject json = gameRecord.json;
                    try {
                        json.put("isOn", isOn_1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshMenu();
                }
            }
        }
    }

    @Override
    public final void onPrepare() {
        if (LoginSession.isCreated()) {
            LoginSession.getInstance();
            boolean hasToken = false;
            // Without a created PrefStore, hasToken stays false and nothing is shown.
            if (PrefStore.isCreated()) {
                PrefStore prefStore = PrefStore.getInstance();
                String token_1 = prefStore.getString("SP_KEY_LOGIN_BIOMETRICS_TOKEN");
                PrefStore prefStore_2 = PrefStore.getInstance();
                String token_2 = prefStore_2.getString("SP_KEY_LOGIN_BIOMETRICS_TOKEN_V2");

                if (!TextUtils.isEmpty(token_1) || !TextUtils.isEmpty(token_2)) {
                    hasToken = true;
                }
            }
            boolean hasBiometricToken = LoginSession.getInstance().hasBiometricToken();
            // For example, an empty first key, a non-empty second key and a session without a
            // biometric token give hasToken true, so a logged-in user gets the two-button dialog
            // and a guest gets a single message dialog.
            if (hasToken && !hasBiometricToken) {
                if (LoginSession.getInstance().isLoggedIn()) {
                    String str_msg = getString(2131821174);
                    // The confirm button runs ClickAction(6, this) and the cancel button runs
                    // DismissAction(12); message, confirm and cancel texts come from separate
                    // string resources.
                    DialogClickAdapter onClickDo = new DialogClickAdapter(new ClickAction(6, this), null);
                    String str_do = getString(2131821173);
                    DialogClickAdapter onClickDismiss = new DialogClickAdapter(new DismissAction(12), null);
                    String str_cancel = getString(2131821172);
                    AppUtils.showDialogFull(requireContext(), str_msg, onClickDo, str_do, onClickDismiss, str_cancel);
                } else {
                    String str_msg = getString(2131821175);
                    AppUtils.showMessageDialog(requireContext(), str_msg);
                }
            }
        }
    }
}
