/*
 * One object serves three callbacks of a NumberDetailCommonFragment. Choosing an item stores its
 * index and asks the fragment to update its filter. Picking a date stores it as startDate and
 * shows it, formatted, on the start-date button. Pull-to-refresh calls loadData(true) and then
 * stops the spinner.
 */
package app.numberdetail.ui;

import app.picker.DateSelectListener;
import app.picker.ItemSelectListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.AppUtils;

import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailCommonFragment;

import java.util.Calendar;

import app.lottery.model.SelectableItem;

public final class CommonFragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, DateSelectListener, ItemSelectListener {
    public final NumberDetailCommonFragment fragment;

    public CommonFragmentCallbacks(NumberDetailCommonFragment f) {
        this.fragment = f;
    }

    @Override // app.picker.ItemSelectListener
    public final void onItemChosen(int index, SelectableItem item) {
        NumberDetailCommonFragment f = this.fragment;
        f.selectedFilterIndex = index;
        f.updateSelectedFilter();
    }

    @Override // app.picker.DateSelectListener
    public final void onDatePicked(Calendar date) {
        NumberDetailCommonFragment f = this.fragment;
        f.startDate = date;
        ((CustomSelectItemBtn) f.binding.startDateButton).setText(AppUtils.formatDate(date, 12));
    }

    @Override // app.picker.RefreshListener
    public final void onRefresh() {
        NumberDetailCommonFragment f = this.fragment;
        // The spinner is turned off as soon as loadData(true) returns, not from any load-complete
        // callback.
        f.loadData(true);
        ((SwipeRefreshLayout) f.binding.swipeRefreshLayout).setRefreshing(false);
    }
}
