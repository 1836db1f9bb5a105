/*
 * Builds and runs the home screen. onCreateView inflates the layout, checks that every required
 * child view exists, wires the click, scroll and refresh listeners, sets up the banner, menu grid
 * and news holders, and restores the last notification time from preferences. Each resume calls
 * requestHomeData, which posts a request for every home section whose field is still null, or for
 * all of them on refresh. handleResponseError picks the reply apart by request title, stores the
 * data in the matching field and redraws that part of the screen, often through a holder that
 * keeps a back-reference to this fragment. The update methods all write through binding, so they
 * work only after onCreateView has set it.
 */
package com.midero.newmobileselect.ui.home.home;

import api.ApiResponse;
import app.home.BannerHolder;
import app.base.BaseActivity;
import app.sellatix.MultiModePagerAdapter;
import app.sellatix.MultiTypeAdapter;
import app.sellatix.PagePositionListener;
import app.core.ChooseBetBinding;
import app.core.LoginSession;
import app.core.PrefStore;
import app.core.RefDataManager;
import app.home.listeners.GridSpacingDecoration;
import app.home.listeners.LiveUrlDialogListener;
import app.home.listeners.PasswordChangeListener;
import app.home.listeners.TagClickListener;
import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameList;
import app.lottery.model.GameRecord;
import app.lottery.model.ResultList;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import app.net.RatioLayoutListener;
import app.picker.LabelRowView;
import app.ui.click.ClickHandler;
import app.ui.click.ScrollListener;
import recycler.RecyclerUtils;
import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeMenuManager;
import com.kenilt.loopingviewpager.scroller.AutoScroller;
import com.kenilt.loopingviewpager.widget.LoopingViewPager;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.notification.NotificationActivity;
import com.midero.newmobileselect.ui.station.StationActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import shape.ClickTargetC;

import ui.binding.HomeScreenBinding;

/**
 * Fragment that owns the home screen views, caches one data object per home section, and acts as
 * the click handler for its main buttons.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Stays null until every required view is found in onCreateView; all update methods
     * dereference it.
     */
    public HomeScreenBinding binding = null;
    /**
     * Keeps the banner page position, pager adapter and indicator dots; the first Home/Banner
     * reply creates its adapter.
     */
    public BannerHolder bannerHolder = null;
    public HomeMenuManager menuHolder = null;
    /**
     * Holds a back-reference to this fragment; the Home/HeadNews branch reaches the binding and
     * headNewsData through it.
     */
    public ChooseBetBinding headNewsHolder = null;
    /**
     * A null value means the profile is not loaded or the user is logged out; requestHomeData
     * fetches it again while it is null.
     */
    public GameRecord memberProfile = null;
    /**
     * Restored from the stored JSON in onCreateView and replaced on each successful
     * Home/LastNotifyTime reply; the next reply's time is compared with it to decide the
     * notification icon.
     */
    public BetSlip lastNotifyTime = null;

    /**
     * Each cached section below stays null until its reply succeeds, and a null field makes
     * requestHomeData send that section's request again on the next resume.
     */
    public ResultList bannerData = null;
    public ResultList cycleRemindData = null;
    public GameList appMenuData = null;
    /**
     * Written by the Home/AppMenu branch through the menu holder's back-reference rather than
     * directly.
     */
    public ResultList appMenuItems = null;
    public ResultList headNewsData = null;
    public GameList uptoPrizeData = null;
    /**
     * Makes procOnResume request the notification permission only once for each fragment instance.
     */
    public boolean permissionRequested = false;
    /**
     * Created lazily on the first banner reply and reused afterwards, so each banner reply
     * restarts the same scroller's timer and does not add a new one.
     */
    private AutoScroller bannerScroller = null;

    /**
     * Passed as is to requestPermissions on the first resume.
     */
    public static final String[] notificationPermissions =
    {"android.permission.POST_NOTIFICATIONS"};


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Debug trace of view creation, tagged with the runtime class name.
        AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

        if (savedInstanceState != null) {
            return null;
        }

        // Inflated without attaching to the container; the fragment framework adds the returned
        // root.
        View root = inflater.inflate(2131492941, container, false);

        // Look up the required child views; a missing one aborts with its resource name
        int id;
        // The id variable is set before each lookup. When a check fails, the break leaves the
        // block with id still holding the ID of the view that was missing, and the code after the
        // block uses it to build the exception message.
        bind: {
            id = 2131296588;
            HorizontalScrollView hsvTags = (HorizontalScrollView) ViewFinder.find(root, id);
            if (hsvTags == null) break bind;
            id = R.id.tvLive;
            ImageButton ibLive = (ImageButton) ViewFinder.find(root, id);
            if (ibLive == null) break bind;
            id = 2131296600;
            ImageButton ibSort = (ImageButton) ViewFinder.find(root, id);
            if (ibSort == null) break bind;
            id = 2131296630;
            // Some views are only checked for presence and are not passed to the binding, so the
            // layout must still contain them.
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296664;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296672;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296674;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296677;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = R.id.ivNotification;
            ImageView ivNotification = (ImageView) ViewFinder.find(root, id);
            if (ivNotification == null) break bind;
            id = 2131296692;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296705;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296717;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296718;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296719;
            if ((ImageView) ViewFinder.find(root, id) == null) break bind;
            id = 2131296726;
            HomeLottoPrizeCardView liPrizezoneA = (HomeLottoPrizeCardView) ViewFinder.find(root, id);
            if (liPrizezoneA == null) break bind;
            id = 2131296741;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296742;
            LinearLayout llIndicator = (LinearLayout) ViewFinder.find(root, id);
            if (llIndicator == null) break bind;
            id = 2131296750;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296752;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296761;
            LinearLayout llTags = (LinearLayout) ViewFinder.find(root, id);
            if (llTags == null) break bind;
            id = 2131296768;
            if ((LinearLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296788;
            HomeMarqueeView stvHomepageinfo = (HomeMarqueeView) ViewFinder.find(root, id);
            if (stvHomepageinfo == null) break bind;
            id = 2131296870;
            NestedScrollView svHomepage = (NestedScrollView) ViewFinder.find(root, id);
            if (svHomepage == null) break bind;
            id = 2131296913;
            HomeLottoPrizeCardView liPrizezoneB = (HomeLottoPrizeCardView) ViewFinder.find(root, id);
            if (liPrizezoneB == null) break bind;
            id = R.id.rlHomeGame;
            RelativeLayout rlHomeGame = (RelativeLayout) ViewFinder.find(root, id);
            if (rlHomeGame == null) break bind;
            id = 2131296955;
            if ((RelativeLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296957;
            RelativeLayout rlTitledesc = (RelativeLayout) ViewFinder.find(root, id);
            if (rlTitledesc == null) break bind;
            id = R.id.rlHomeStation;
            RelativeLayout rlHomeStation = (RelativeLayout) ViewFinder.find(root, id);
            if (rlHomeStation == null) break bind;
            id = 2131296993;
            if ((RelativeLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131296994;
            if ((RelativeLayout) ViewFinder.find(root, id) == null) break bind;
            id = 2131297007;
            RecyclerView rvAppnavigation = (RecyclerView) ViewFinder.find(root, id);
            if (rvAppnavigation == null) break bind;
            id = 2131297008;
            RecyclerView rvHeadNews = (RecyclerView) ViewFinder.find(root, id);
            if (rvHeadNews == null) break bind;
            id = 2131297096;
            SwipeRefreshLayout cvHomeSwipe = (SwipeRefreshLayout) ViewFinder.find(root, id);
            if (cvHomeSwipe == null) break bind;
            id = 2131297138;
            Toolbar tbTitlebar = (Toolbar) ViewFinder.find(root, id);
            if (tbTitlebar == null) break bind;
            id = 2131297187;
            TextView tvMoremovie = (TextView) ViewFinder.find(root, id);
            if (tvMoremovie == null) break bind;
            id = 2131297222;
            TextView tvMember = (TextView) ViewFinder.find(root, id);
            if (tvMember == null) break bind;
            id = 2131297238;
            if ((TextView) ViewFinder.find(root, id) == null) break bind;
            id = 2131297261;
            if ((TextView) ViewFinder.find(root, id) == null) break bind;
            id = 2131297262;
            TextView tvMoreNews = (TextView) ViewFinder.find(root, id);
            if (tvMoreNews == null) break bind;
            id = R.id.tvNickname;
            TextView tvNickname = (TextView) ViewFinder.find(root, id);
            if (tvNickname == null) break bind;
            id = 2131297308;
            if ((TextView) ViewFinder.find(root, id) == null) break bind;
            id = 2131297388;
            LoopingViewPager vpBanner = (LoopingViewPager) ViewFinder.find(root, id);
            if (vpBanner == null) break bind;

            // Runs only after every check has passed. The root is cast to RelativeLayout, so the
            // layout's top element has to be that type.
            binding = new HomeScreenBinding((RelativeLayout) root, hsvTags, ibLive, ibSort, ivNotification,
                liPrizezoneA, llIndicator, llTags, stvHomepageinfo, svHomepage, liPrizezoneB, rlHomeGame,
                rlTitledesc, rlHomeStation, rvAppnavigation, rvHeadNews, cvHomeSwipe, tbTitlebar,
                tvMoremovie, tvMember, tvMoreNews, tvNickname, vpBanner);
            // Hands the found toolbar to the base class with mode 0.
            bindToolbar(tbTitlebar, 0);

            // Restores the notification time saved by the Home/LastNotifyTime branch, so the first
            // reply after a restart is compared with the previous session's value.
            String notifyTime = PrefStore.getInstance().getString("SP_KEY_LAST_NOTIFY_TIME");
            if (TextUtils.isEmpty(notifyTime) == false) {
                // A parse failure is only logged. The slip keeps a null json and is still stored
                // as lastNotifyTime.
                BetSlip slip = new BetSlip(9, (byte) 0);
                slip.json = null;
                try {
                    slip.json = new JSONObject(notifyTime);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                lastNotifyTime = slip;
            }

            // 事件
            ((SwipeRefreshLayout) binding.cvHomeSwipe).setOnRefreshListener(new PasswordChangeListener(this));

            // These clicks all go to onClick below, which dispatches on the view ID.
            binding.ivNotification.setOnClickListener(this);
            ((TextView) binding.tvNickname).setOnClickListener(this);
            binding.rlHomeGame.setOnClickListener(this);
            binding.rlHomeStation.setOnClickListener(this);
            ((ImageButton) binding.ibLive).setOnClickListener(this);

            ((NestedScrollView) binding.svHomepage).setOnScrollChangeListener(new ScrollListener(this, 1));

            // Initial state before any data arrives: the icon shows no new notification, the title
            // reflects the current login state, and the live button shows only inside the live
            // window.
            updateNotificationIcon(false);
            updateMemberTitle();
            updateLiveButton(true);

            // banner set
            BannerHolder banner = new BannerHolder();
            // The banner starts on page 0 with no adapter; the pager adapter is built on the first
            // successful banner reply.
            banner.fragment = this;
            banner.adapter = null;
            banner.position = 0;
            banner.indicators = new ArrayList<>();
            bannerHolder = banner;

            // menu set
            HomeMenuManager menu = new HomeMenuManager();
            menu.first = this;
            menu.flag = false;
            menu.second = null;
            menuHolder = menu;
            // Overwrites the false set above with the stored custom-mode flag before the adapter
            // is created from this holder.
            menu.flag = PrefStore.getInstance().getBoolean("SP_KEY_HOME_MENU_CUSTOM_MODE");
            menu.second = new MultiTypeAdapter(5, menu);
            ((RecyclerView) binding.rvAppnavigation).setLayoutManager(new GridLayoutManager(getActivity(), 4));
            ((RecyclerView) binding.rvAppnavigation).setHasFixedSize(true);
            ((RecyclerView) binding.rvAppnavigation).setAdapter((MultiTypeAdapter) menu.second);

            // The decoration's span count of 4 matches the four columns of the grid layout manager
            // set above.
            GridSpacingDecoration decoration = new GridSpacingDecoration(0);
            decoration.spacing = getResources().getDimensionPixelOffset(R.dimen.home_menu_grid_gap);
            decoration.spanCount = 4;
            ((RecyclerView) binding.rvAppnavigation).addItemDecoration(decoration);
            menu.showMode();

            ((ImageButton) binding.ibSort).setOnClickListener(new app.home.listeners.ClickHandler(menu, 0));
            binding.tvMoremovie.setOnClickListener(new app.home.listeners.ClickHandler(menu, 1));

            // The news title bar stays hidden until a head news reply with at least one entry
            // makes it visible.
            headNewsHolder = new ChooseBetBinding(this);
            binding.rlTitledesc.setVisibility(View.GONE);
            AppUtils.logAnalyticsProperty("\u9996\u9801");
            return binding.root;
        }
        // Reached only through a break, with id naming the first missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void procOnResume() {
        // The base class runs its resume handling before the fragment's own work.
        super.procOnResume();
        BaseActivity act = (BaseActivity) getActivity();
        if (act != null) {
            // Skipped when the fragment is not attached, because getActivity then returns null.
            act.setupWindowFlags();
        }
        // Passes false, so only sections not loaded yet are requested again.
        requestHomeData(false);

        // Ask for the notification permission once
        if (permissionRequested == false) {
            // The flag is set before the request, so later resumes do not ask again even if the
            // user declines.
            permissionRequested = true;
            requestPermissions(notificationPermissions);
        }
    }

    /**
     * Posts one request for each home section that needs loading. With isRefresh false only null
     * sections are fetched; with true every section is fetched again. Each request has an empty
     * JSON body, and replies are dispatched in handleResponseError by comparing the request title
     * with these path strings.
     */
    public final void requestHomeData(boolean isRefresh) {
        if (LoginSession.getInstance().isLoggedIn()) {
            // Load member account data
            boolean profileChanged = PrefStore.getInstance().getBoolean("SP_KEY_MEMBER_PROFILE_CHANGED");
            // Reads the stored flag that marks the profile as changed, and resets it when it was
            // set so that the profile is fetched once for the change.
            if (profileChanged) {
                PrefStore.getInstance().putString("SP_KEY_MEMBER_PROFILE_CHANGED", "N");
            }
            // Example: on a plain resume with the profile already loaded and no change flag, no
            // profile request is sent; a refresh or a set flag fetches it again.
            if (memberProfile == null || isRefresh || profileChanged) {
                JSONObject json = new JSONObject();
                sendRequest(AppUtils.createPostRequest("Member/Profile", json, true, null));
            }
        }
        else {
            // Clear member account data
            memberProfile = null;
            updateMemberTitle();
        }

        // Load notification flag data
        if (lastNotifyTime == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/LastNotifyTime", json, true, null));
        }

        // Load banner data
        if (bannerData == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/Banner", json, true, null));
        }

        // Load cycle remind data
        if (cycleRemindData == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/CycleRemind", json, true, null));
        }

        // Load apps menu data
        if (appMenuData == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/AppMenu", json, true, null));
        }

        // Load head news data
        if (headNewsData == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Home/HeadNews", json, true, null));
        }

        // Load uptoPrize data
        if (uptoPrizeData == null || isRefresh) {
            JSONObject json = new JSONObject();
            sendRequest(AppUtils.createPostRequest("Lottery/UptoPrize", json, true, null));
        }
    }


    @Override
    public final void handleResponseError(ApiResponse response) {
        super.handleResponseError(response);
        // Titles are compared case-insensitively against the paths used in requestHomeData.
        if (((ApiRequest) response.request).title.compareToIgnoreCase("Member/Profile") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isExpired()) {
                // Only the profile branch checks for an expired session: it logs out and switches
                // the title back to the default text.
                LoginSession.getInstance().logout();
                updateMemberTitle();
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                memberProfile = new GameRecord(10, json);
                updateMemberTitle();

                // to check password update date
                String datetime = PrefStore.getInstance().getString("SP_KEY_NEXT_PASSWORD_UPDATE_REMIND_DATE");
                // Stays -1 when no reminder date is stored, because parsing a missing or
                // non-numeric value throws and the exception is caught here.
                long remindMillis = -1;
                try {
                    remindMillis = Long.parseLong(datetime);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                Calendar now = Calendar.getInstance();
                JSONObject profileJson = memberProfile.json;
                datetime = profileJson != null && profileJson.isNull("updatePwdTime") == false
                    ? profileJson.optString("updatePwdTime") : null;
                // The last password change date is moved six months ahead and becomes the reminder
                // deadline.
                Calendar lastUpdateDate = AppUtils.parseDate(datetime, 2);
                if (lastUpdateDate != null) {
                    lastUpdateDate.add(Calendar.MONTH, 6);
                }
                // A stored reminder time takes priority over the six-month rule; the dialog is
                // suppressed only while the current time is before it.
                if (remindMillis != -1) {
                    Calendar remindDate = Calendar.getInstance();
                    remindDate.setTimeInMillis(remindMillis);
                    if (now.before(remindDate) == true) {
                        return;
                    }
                }
                else if (lastUpdateDate == null || now.before(lastUpdateDate) == true) {
                    return;
                }
                // Three-button dialog: the first action goes to a PasswordChangeListener for this
                // fragment and the second to a ClickTargetC target.
                PasswordChangeListener listener = new PasswordChangeListener(this);
                AppUtils.showDialogFull(getActivity(), getString(2131820985), new DialogClickAdapter(listener, null),
                    getString(2131820970), new DialogClickAdapter(new ClickTargetC(7), null),
                    getString(2131820976));
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/LastNotifyTime") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                BetSlip entry = new BetSlip(9, (byte) 0);
                entry.json = json;
                boolean show = false;
                // With no earlier time, any server time that parses counts as new. Otherwise the
                // server time must be strictly later than the stored one; an equal or unparsable
                // time clears the icon.
                if (lastNotifyTime == null) {
                    if (AppUtils.parseDate(entry.getLastTime(), 2) != null) {
                        show = true;
                    }
                }
                else {
                    Calendar lastTime = AppUtils.parseDate(lastNotifyTime.getLastTime(), 2);
                    Calendar currentTime = AppUtils.parseDate(entry.getLastTime(), 2);
                    if (lastTime != null && currentTime != null && currentTime.after(lastTime)) {
                        show = true;
                    }
                }
                // Called on every successful reply, so an older or equal time also turns the icon
                // back off.
                updateNotificationIcon(show);

                lastNotifyTime = entry;
                // Saved as a string so that onCreateView can restore it as JSON after a restart.
                PrefStore.getInstance().putString("SP_KEY_LAST_NOTIFY_TIME", lastNotifyTime.toString());
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/Banner") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                bannerData = new ResultList(1, false);
                bannerData.list = null;
                // A missing "list" key leaves list null, which the length check below treats as
                // zero banners.
                bannerData.list = json.optJSONArray("list");

                // rebuild the page indicators and the banner pager
                BannerHolder holder = bannerHolder;
                HomeFragment fragment = (HomeFragment) holder.fragment;
                int dimensionPixelSize = fragment.getResources().getDimensionPixelSize(2131166316);
                ResultList banners = fragment.bannerData;
                int length;
                JSONArray list;
                if (banners != null && (list = banners.list) != null) {
                    length = list.length();
                }
                else {
                    length = 0;
                }
                // The dots are rebuilt from scratch on every reply, so the list and the container
                // are emptied first to avoid duplicates.
                ArrayList indicators = (ArrayList) holder.indicators;
                indicators.clear();
                fragment.binding.llIndicator.removeAllViews();
                for (int i = 0; i < length; i++) {
                    ImageView dot = new ImageView(fragment.getActivity());
                    dot.setImageResource(2131231406);
                    // Only the dot at the holder's current position starts selected; with three
                    // banners and position 0, the first dot is selected and the other two are not.
                    dot.setSelected(i == holder.position);
                    fragment.binding.llIndicator.addView(dot);
                    indicators.add(dot);
                    ((LinearLayout.LayoutParams) dot.getLayoutParams()).rightMargin = dimensionPixelSize;
                }
                // The pager adapter, size listener and page listener are attached only on the
                // first reply; later replies just notify the existing adapter of the new data.
                if ((MultiModePagerAdapter) holder.adapter == null) {
                    holder.adapter = new MultiModePagerAdapter(holder, fragment.getChildFragmentManager(), 1);
                    View bannerView = (LoopingViewPager) fragment.binding.vpBanner;
                    bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new RatioLayoutListener(bannerView, 0, 0.548));
                    ((LoopingViewPager) fragment.binding.vpBanner).setAdapter((MultiModePagerAdapter) holder.adapter);
                    ((LoopingViewPager) fragment.binding.vpBanner).addOnPageChangeListener(new PagePositionListener(1, holder));
                    int position = holder.position;
                    // Page 0 is selected through the holder; any other saved position is restored
                    // on the pager directly.
                    if (position == 0) {
                        holder.selectPage(0);
                    }
                    else {
                        ((LoopingViewPager) fragment.binding.vpBanner).setCurrentItem(position);
                    }
                }
                else {
                    ((MultiModePagerAdapter) holder.adapter).notifyDataSetChanged();
                }
                LoopingViewPager pager = (LoopingViewPager) fragment.binding.vpBanner;
                if (bannerScroller == null) {
                    bannerScroller = new AutoScroller(pager, fragment.getActivity().getLifecycle());
                }
                AutoScroller scroller = bannerScroller;
                Handler handler = scroller.handler;
                Runnable scrollTask = scroller.scrollTask;
                // Removing the pending scroll task before posting it again restarts the
                // three-second timer, so repeated replies never queue more than one auto-scroll.
                handler.removeCallbacks(scrollTask);
                handler.postDelayed(scrollTask, 3000L);
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/CycleRemind") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                cycleRemindData = new ResultList(8, false);
                cycleRemindData.list = null;
                cycleRemindData.list = json.optJSONArray("list");

                // restart the marquee with the new reminders
                HomeMarqueeView marquee = (HomeMarqueeView) binding.stvHomepageinfo;
                LiveUrlDialogListener listener = new LiveUrlDialogListener(this);
                // Restarts the marquee from the first reminder with the new list and the click
                // listener.
                marquee.currentIndex = 0;
                marquee.adapter = cycleRemindData;
                marquee.listener = listener;
                ((TextView) marquee.binding.textView).setOnClickListener(new ClickHandler(13, marquee));
                Handler handler = marquee.handler;
                // Pending marquee messages of both kinds are cleared before showing the current
                // item, so timers from the old list do not advance the new one.
                handler.removeMessages(101);
                handler.removeMessages(100);
                marquee.showCurrentItem();
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/AppMenu") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                appMenuData = new GameList(3);
                appMenuData.games = null;
                // The reply's list is kept in appMenuData.
                appMenuData.games = json.optJSONArray("list");

                HomeMenuManager menu = menuHolder;
                // The items shown are a new ResultList built from the string form of the shared
                // HomeMenuManager instance's list; the adapter is then told to redraw.
                String current = ((ResultList) HomeMenuManager.getInstance().first).toString();
                ResultList items = new ResultList(current);
                ((HomeFragment) menu.first).appMenuItems = items;
                ((MultiTypeAdapter) menu.second).notifyDataSetChanged();
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/HeadNews") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                headNewsData = new ResultList(9, json);
                // set holder
                ChooseBetBinding holder = headNewsHolder;
                HomeFragment fragment = (HomeFragment) holder.fragment;
                ResultList news = fragment.headNewsData;
                // The news section is shown only for a non-empty list. A null data object or an
                // empty or missing list falls through to hiding the title bar.
                if (news != null) {
                    JSONArray list = news.list;
                    if ((list == null ? 0 : list.length()) != 0) {
                        fragment.binding.rlTitledesc.setVisibility(View.VISIBLE);
                        ((TextView) fragment.binding.tvMoreNews).setOnClickListener(new ClickHandler(12, holder));
                        // A new adapter is created and attached on every reply, replacing the
                        // previous one.
                        holder.adapter = new MultiTypeAdapter(6, holder);
                        RecyclerUtils.setupLayoutManager(1, (RecyclerView) fragment.binding.rvHeadNews);
                        ((RecyclerView) fragment.binding.rvHeadNews).setHasFixedSize(true);
                        ((RecyclerView) fragment.binding.rvHeadNews).setAdapter((MultiTypeAdapter) holder.adapter);
                        fragment.binding.llTags.removeAllViews();
                        ArrayList tags = fragment.headNewsData.getTitles();
                        // With no titles the tag strip is hidden and the method returns early,
                        // leaving the news list itself visible.
                        if (tags.size() == 0) {
                            ((HorizontalScrollView) fragment.binding.hsvTags).setVisibility(View.GONE);
                            return;
                        }
                        ((HorizontalScrollView) fragment.binding.hsvTags).setVisibility(View.VISIBLE);
                        // A fixed label is inserted before the titles. Example: titles A and B
                        // give three tags (label, A, B), with the label at index 0 starting
                        // selected.
                        tags.add(0, fragment.getString(2131820980));
                        for (int i = 0; i < tags.size(); i++) {
                            LabelRowView tag = new LabelRowView(fragment.getActivity());
                            tag.bind(i, (String) tags.get(i), -1, new TagClickListener(1, holder));
                            tag.setSelected(i == 0);
                            fragment.binding.llTags.addView(tag);
                        }
                        // Returns so that the hide step after the block runs only when there is no
                        // news to show.
                        return;
                    }
                }
                fragment.binding.rlTitledesc.setVisibility(View.GONE);
            }
        }
        else if (((ApiRequest) response.request).title.compareToIgnoreCase("Lottery/UptoPrize") == 0) {
            if (response.hasError()) {
                noticeFragmentResponseError((String) response.body);
            }
            else if (response.isSuccess() == false) {
                AppUtils.showMessageDialog(getActivity(), (String) response.body);
            }
            else {
                JSONObject json = (JSONObject) response.getJsonBody();
                uptoPrizeData = new GameList(2);
                uptoPrizeData.games = null;
                uptoPrizeData.games = json.optJSONArray("list");
                // Each of the two prize cards is filled from the entry with its own game code;
                // when an entry is missing, its card keeps its previous text.
                GameRecord entry = uptoPrizeData.findGameByCode(5118);
                if (entry != null) {
                    HomeLottoPrizeCardView card = (HomeLottoPrizeCardView) binding.liPrizezoneA;
                    JSONObject entryJson = entry.json;
                    // A missing or JSON-null field is passed to the card as null.
                    String upperLine = entryJson != null && entryJson.isNull("uptoPrize") == false
                        ? entryJson.optString("uptoPrize") : null;
                    entryJson = entry.json;
                    String bottomLine = entryJson != null && entryJson.isNull("uptoDesc") == false
                        ? entryJson.optString("uptoDesc") : null;
                    card.setPrizeTexts(upperLine, bottomLine);
                }
                entry = uptoPrizeData.findGameByCode(5134);
                if (entry != null) {
                    HomeLottoPrizeCardView card = (HomeLottoPrizeCardView) binding.liPrizezoneB;
                    JSONObject entryJson = entry.json;
                    String upperLine = entryJson != null && entryJson.isNull("uptoPrize") == false
                        ? entryJson.optString("uptoPrize") : null;
                    entryJson = entry.json;
                    String bottomLine = entryJson != null && entryJson.isNull("uptoDesc") == false
                        ? entryJson.optString("uptoDesc") : null;
                    card.setPrizeTexts(upperLine, bottomLine);
                }
            }
        }
    }



    //////////////////////////////////////////////////////////////////////////
    /*
     * Shows the live button only on a live day within the live time window
     */
    public final void updateLiveButton(boolean mode) {
        // Shows the live button only when the reference data lists today's weekday and the current
        // time lies strictly between the start and end times. The mode flag can still hide a
        // button that is inside the window.
        String liveDay = null;
        String liveStart = null;
        String liveEnd = null;

        RefDataManager refData = RefDataManager.getInstance();
        if (refData.hasRefData()) {
            JSONObject json = refData.refData.json;
            if (json != null && json.isNull("liveDay") == false) {
                liveDay = json.optString("liveDay");
            }
        }
        Calendar current = Calendar.getInstance();

        // Calendar numbers days from 1 on Sunday, so subtracting 1 gives 0 for Sunday through 6
        // for Saturday. Example: with a liveDay of "135" on a Wednesday the weekday is 3, which
        // matches.
        int weekday = current.get(Calendar.DAY_OF_WEEK) - 1;
        int visible = View.GONE;

        if (TextUtils.isEmpty(liveDay) == false) {
            if (liveDay.contains("" + weekday) == true) {
                refData = RefDataManager.getInstance();
                if (refData.hasRefData()) {
                    JSONObject json = refData.refData.json;
                    if (json != null && json.isNull("liveStime") == false) {
                        liveStart = json.optString("liveStime");
                    }
                }
                // liveEnd
                refData = RefDataManager.getInstance();
                if (refData.hasRefData()) {
                    JSONObject json = refData.refData.json;
                    if (json != null && json.isNull("liveEtime") == false) {
                        liveEnd = json.optString("liveEtime");
                    }
                }

                // Both bounds must be present; if either is empty the button stays hidden.
                if (TextUtils.isEmpty(liveStart) == false && TextUtils.isEmpty(liveEnd) == false) {

                    String datetime = AppUtils.formatDate(current, 42);
                    // Plain string comparison, so the formatted current time and the stored bounds
                    // must share one fixed-width format for it to order them correctly. Both ends
                    // are exclusive.
                    if (datetime.compareToIgnoreCase(liveStart) > 0
                            && datetime.compareToIgnoreCase(liveEnd) < 0) {
                        visible = View.VISIBLE;
                    }
                }
            }
        }
        ((ImageButton) binding.ibLive).setVisibility(visible);
        if (visible == View.VISIBLE) {
            ((ImageButton) binding.ibLive).setVisibility(mode ? View.VISIBLE : View.GONE);
        }
    }

    public final void updateNotificationIcon(boolean showIcon) {
        AppUtils.logDebug("showNotification " + showIcon);
        // Chooses between two drawables: one for a new notification and one for none.
        int imgId = showIcon ? R.drawable.photo_card_02_wh : R.drawable.photo_card_01_wh;
        binding.ivNotification.setImageResource(imgId);
    }

    public final void updateMemberTitle() {
        // member account
        String title = String.format(Locale.getDefault(), getString(2131820972), getString(2131820975));
        if (LoginSession.getInstance().isLoggedIn()) {
            if (memberProfile != null) {
                // The gender code picks one of three name templates: code 1, code 2, or any other
                // value.
                if (memberProfile.getGender() == 1) {
                    title = String.format(Locale.getDefault(), getString(2131820974), memberProfile.getName());
                }
                else if (memberProfile.getGender() == 2) {
                    title = String.format(Locale.getDefault(), getString(2131820973), memberProfile.getName());
                }
                else {
                    title = String.format(Locale.getDefault(), getString(2131820972), memberProfile.getName());
                }
            }
        }
        binding.tvMember.setText(title);
    }

    @Override
    public final void onClick(View v) {
        // Dispatches on the view ID of the clicked view, covering the clickable views registered
        // in onCreateView with this fragment as listener.
        int id = v.getId();
        if (id == R.id.rlHomeGame) {
            Intent intent = new Intent(getActivity(), ChooseBetActivity.class);
            startActivity(intent);
            AppUtils.logAnalyticsTriple(AppUtils.labelSetFirst);
        }
        else if (id == R.id.rlHomeStation) {
            Intent intent = new Intent(getActivity(), StationActivity.class);
            startActivity(intent);
            AppUtils.logAnalyticsTriple(AppUtils.labelSetSecond);
        }
        // The live button asks for confirmation first; the positive action goes to
        // LiveUrlDialogListener and the negative one to negativeCallback.
        if (id == R.id.tvLive) {
            String message = getString(2131820579);
            AppUtils.showConfirmDialog(getActivity(), message,
                new DialogClickAdapter(new LiveUrlDialogListener(this), null), negativeCallback);
            AppUtils.logAnalyticsTriple(AppUtils.labelSetThird);
        }
        else if (id == R.id.ivNotification || id == R.id.tvNickname ) {
            Intent intent = new Intent(getActivity(), NotificationActivity.class);
            startActivity(intent);
            updateNotificationIcon(false);
            AppUtils.logAnalyticsTriple(AppUtils.labelSetFourth);
        }
    }
}
