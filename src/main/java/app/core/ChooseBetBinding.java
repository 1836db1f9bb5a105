package app.core;

import android.view.View;

import com.midero.newmobileselect.ui.home.home.HomeFragment;

import java.util.ArrayList;

import app.lottery.model.ResultList;

/**
 * View holder shared by several layouts, told apart by kind, plus the home screen's head-news
 * holder. Views are kept untyped; readers cast them to the type their layout has.
 * Kinds with three views: 21 choose-bet (tabs, toolbar, pager), 23 record pager
 * (indicatorContainer, toolbar, pager), 24 web content (progressBar, toolbar, webView), 26
 * fast-login row (switch button, icon, name), 28 big-red last number (numberGrid,
 * specialNumberView, specialNumberText). Kinds with two views: 22 home banner (card, image), 25
 * label row and 27 icon cell (first and second child).
 */
public final class ChooseBetBinding {
    public final int kind;
    public View root, rootView;
    public Object first, second, third;
    public Object firstChild, secondChild, firstView, secondView;
    public Object tabs, toolbar, pager, indicatorContainer, progressBar, webView;
    public Object numberGrid, specialNumberView, specialNumberText, grid, numberView, pageProgressBar, labelView;

    /** Head-news holder of the home screen: its fragment, the selected tag names and the list adapter. */
    public Object fragment, homeFragment, selectedNames, adapter;

    public ChooseBetBinding(View root, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.root = this.rootView = root;
        this.first = first;
        this.second = second;
        this.third = third;
        switch (kind) {
            case 21:
                tabs = first;
                toolbar = second;
                pager = third;
                break;
            case 23:
                indicatorContainer = first;
                toolbar = second;
                pager = third;
                break;
            case 24:
                progressBar = pageProgressBar = first;
                toolbar = second;
                webView = third;
                break;
            case 28:
                numberGrid = grid = first;
                specialNumberView = numberView = second;
                specialNumberText = third;
                break;
            default:
                break;
        }
    }

    public ChooseBetBinding(View root, Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        this.root = this.rootView = root;
        this.first = this.firstChild = this.firstView = first;
        this.second = this.secondChild = this.secondView = this.labelView = second;
    }

    public ChooseBetBinding(Object homeFragment) {
        this.kind = 0;
        this.fragment = this.homeFragment = this.third = homeFragment;
        this.selectedNames = this.second = new ArrayList<>();
    }

    /** Rows of the head-news list: all news, or those matching the selected tags when any are. */
    public static int itemCount(ChooseBetBinding holder) {
        ResultList news = ((HomeFragment) holder.fragment).headNewsData;
        if (news == null) {
            return 0;
        }
        ArrayList selected = (ArrayList) holder.second;
        if (selected.size() == 0) {
            return news.list == null ? 0 : news.list.length();
        }
        ArrayList results = news.filterByTags(selected);
        return results == null ? 0 : results.size();
    }
}
