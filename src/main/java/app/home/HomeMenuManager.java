package app.home;

import android.view.View;

import app.base.BaseActivity;
import app.core.PrefStore;
import app.lottery.model.NavLink;
import app.lottery.model.ResultList;

import com.midero.newmobileselect.ui.home.home.HomeFragment;


/**
 * The home-menu manager. The shared instance (getInstance()) holds the member's menu as a
 * ResultList in first, the activity in second and the loaded flag in flag (set by
 * core.TaskRunnable kind 6). HomeFragment also makes its own instance as the menu-grid holder:
 * first the fragment, second the adapter, flag the custom (edit) mode. The class also serves as a
 * library listener registrar (version.CallbackDispatcher: first the dispatcher, second the pending
 * result's holder, flag the pending flag).
 */
public final class HomeMenuManager {
    public static HomeMenuManager instance = null;

    public Object first;
    public boolean flag;
    public Object second;

    public static HomeMenuManager getInstance() {
        if (instance == null) {
            instance = new HomeMenuManager();
        }
        return instance;
    }

    /** Whether list holds an entry with the item's key (compared ignoring case). */
    public static boolean hasKey(ResultList list, NavLink item) {
        if (list == null || item == null || list.list == null) {
            return false;
        }
        String key = item.getKey();
        for (int index = 0; index < list.list.length(); index++) {
            NavLink entry = list.getLink(index);
            if (entry != null && entry.getKey().compareToIgnoreCase(key) == 0) {
                return true;
            }
        }
        return false;
    }

    /** The default menu: the app's own screens, each opened through the app's URL scheme. */
    public final ResultList defaultMenu() {
        BaseActivity activity = (BaseActivity) this.second;
        String scheme = activity == null ? "" : activity.getString(2131821512);
        String[][] entries = {
                {"我要選號", "ChooseBet"},
                {"對獎小幫手", "BralaVex"},
                {"獎號資訊", "NumberDetail"},
                {"彩券記事本", "LotteryNote"},
                {"刮刮樂", "Scratch"},
                {"附近投注站", "Station"},
                {"最新消息", "News"},
                {"活動", "Event"}};
        ResultList menu = new ResultList(0);
        for (String[] entry : entries) {
            menu.list.put(new NavLink(entry[0], scheme + "://" + entry[1], "img_placeholder").json);
        }
        return menu;
    }

    /** Saves the member's menu (first) under SP_KEY_USER_MENU. */
    public final void saveMenu() {
        ResultList menu = (ResultList) this.first;
        PrefStore.getInstance().putString("SP_KEY_USER_MENU", menu == null ? "" : menu.toString());
    }

    /** Shows the holder's mode on the home screen: the sort button marked, the edit link shown. */
    public final void showMode() {
        if (this.first instanceof HomeFragment) {
            HomeFragment home = (HomeFragment) this.first;
            if (home.binding != null) {
                ((View) home.binding.ibSort).setSelected(this.flag);
                ((View) home.binding.tvMoremovie).setVisibility(this.flag ? View.VISIBLE : View.GONE);
            }
        }
    }
}
