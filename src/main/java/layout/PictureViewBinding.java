package layout;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.midero.newmobileselect.ui.base.Toolbar;

/**
 * Views of the picture pager layout: root, toolbar and the image pager.
 */
public final class PictureViewBinding {
    public final RelativeLayout root;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public PictureViewBinding(RelativeLayout root, Toolbar toolbar, ViewPager viewPager) {
        this.root = root;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
