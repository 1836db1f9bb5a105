package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.midero.newmobileselect.ui.record.RecordDetailPagerFragment;

/**
 * Page-change callback of a ViewPager2. Kind 2: the multiple-record pager, which keeps the current
 * page, its "n/total" title and its page dots in step with the shown page.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        if (this.kind == 2) {
            RecordDetailPagerFragment fragment = (RecordDetailPagerFragment) this.target;
            fragment.currentPage = position;
            fragment.updateTitle();
            fragment.updateIndicators();
        }
    }
}
