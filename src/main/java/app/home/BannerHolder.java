package app.home;

import android.view.View;

import app.sellatix.MultiModePagerAdapter;

import com.midero.newmobileselect.ui.home.home.HomeFragment;

import java.util.ArrayList;

/**
 * State of the home banner pager: the hosting screen, its pager adapter (null until the first
 * banner reply), the selected page and one indicator dot per banner.
 */
public final class BannerHolder {
    public HomeFragment fragment = null;
    public MultiModePagerAdapter adapter = null;
    public int position = 0;
    public ArrayList indicators = null;

    /**
     * Remembers the shown page and marks its indicator dot.
     */
    public final void selectPage(int position) {
        this.position = position;
        if (indicators == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            ((View) indicators.get(i)).setSelected(i == position);
        }
    }
}
