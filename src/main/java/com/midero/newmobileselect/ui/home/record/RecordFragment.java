/*
 * Shows saved ticket records as a selectable list and lets the user pick several, either to delete
 * or to view together. onCreateView checks and binds the required views and sets up the toolbar
 * and a MultiTypeAdapter. procOnResume rebuilds records from the LogEventBuilder singleton and may
 * show a tip dialog. Action codes drive the state: 15 and 18 enter delete or multiple-view mode,
 * 16 and 19 leave them, and 11 captures the screen and opens RecordCompActivity. Both modes share
 * the Ok button, each item's selected flag and updateTitle, which derives the title and button
 * texts from countSelected.
 */
package com.midero.newmobileselect.ui.home.record;

import app.core.PrefStore;
import app.core.LogEventBuilder;

import action.ClickAction;

import app.base.BaseActivity;

import app.sellatix.MultiTypeAdapter;

import app.record.RecordSelectItem;

import app.holder.FragmentMoreBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import records.RecordTipDialog;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.NoDataView;
import com.midero.newmobileselect.ui.record.RecordCompActivity;
import com.midero.newmobileselect.ui.record.RecordDetailPagerActivity;

import app.net.AppUtils;

import app.net.DialogClickAdapter;

import app.ui.click.ScrollListener;

import app.home.listeners.EventAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;

import recycler.RecyclerUtils;

import app.lottery.model.LottoTicket;

import views.ViewFinder;

public class RecordFragment extends BaseFragment {
    public FragmentMoreBinding binding = null;
    /**
     * Rebuilt from scratch by every loadRecords call. Each entry wraps one LottoTicket with a
     * selected flag that countSelected, the exit methods and the Ok handler read or reset.
     */
    public final ArrayList records = new ArrayList();    //record List for recyclerView
    public MultiTypeAdapter adapter = null;
    /**
     * Set when code 15 enters delete mode and cleared by exitDeleteMode; while it is set,
     * countSelected counts selections and the Ok button asks for delete confirmation.
     */
    public boolean isDeleteMode = false;
    /**
     * Set by code 18 and cleared by exitMultipleViewMode; while it is set, the Ok button sends the
     * selected tickets to RecordDetailPagerActivity.
     */
    public boolean isMultipleViewMode = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView " + getClass().getSimpleName());

        if (savedInstanceState != null) {
            return null;
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131492961, container, false);

        // View binding: the id of the first missing view goes into the error message
        int missingId = R.id.btnOk;
        // missingId is updated before each lookup, so the exception at the end names the first
        // view that the inflated layout lacks.
        CustomActionBtn btnOk = (CustomActionBtn) ViewFinder.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            missingId = R.id.btnEdit;
            ImageButton btnEdit = (ImageButton) ViewFinder.findChildViewById(view, R.id.btnEdit);
            if (btnEdit != null) {
                missingId = 2131296630;
                // These two images only need to exist; neither is stored in the binding.
                if ((ImageView) ViewFinder.findChildViewById(view, 2131296630) != null) {
                    missingId = 2131296706;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131296706) != null) {
                        missingId = 2131296861;
                        NoDataView contentView = (NoDataView) ViewFinder.findChildViewById(view, 2131296861);
                        if (contentView != null) {
                            missingId = 2131296930;
                            RelativeLayout recordViewList = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296930);
                            if (recordViewList != null) {
                                missingId = 2131296932;
                                RelativeLayout layoutMngButtons = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296932);
                                if (layoutMngButtons != null) {
                                    missingId = 2131296969;
                                    RelativeLayout recordMainLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296969);
                                    if (recordMainLayout != null) {
                                        missingId = 2131297004;
                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297004);
                                        if (recyclerView != null) {
                                            missingId = 2131297138;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297138);
                                            if (toolbar != null) {
                                                missingId = 2131297356;
                                                TextView title = (TextView) ViewFinder.findChildViewById(view, 2131297356);
                                                if (title != null) {
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    FragmentMoreBinding moreBinding = new FragmentMoreBinding();
                                                    moreBinding.root = root;
                                                    moreBinding.btnOk = btnOk;
                                                    moreBinding.btnEdit = btnEdit;
                                                    moreBinding.contentView = contentView;
                                                    moreBinding.recordViewList = recordViewList;
                                                    moreBinding.layoutMngButtons = layoutMngButtons;
                                                    moreBinding.recordMainLayout = recordMainLayout;
                                                    moreBinding.recyclerView = recyclerView;
                                                    moreBinding.title = title;
                                                    binding = moreBinding;

                                                    // Toolbar
                                                    bindToolbar(toolbar, 0);
                                                    setTitle(getString(2131821386));
                                                    // Sets up the normal-mode toolbar: style code 15
                                                    // with icon codes 11 and 18, which onCustomAction
                                                    // handles as screen capture and entering
                                                    // multiple-view mode. Both exit methods restore
                                                    // these exact values.
                                                    setToolbarStyle(null, 15);
                                                    setToolbarRightIcon(11);
                                                    setToolbarSecondaryIcon(18);
                                                    ((TextView) binding.title).setText("");

                                                    // Edit region
                                                    ((ImageButton) binding.btnEdit).setOnClickListener(this);
                                                    ((CustomActionBtn) binding.btnOk).setOnClickListener(this);

                                                    // RecyclerView
                                                    adapter = new MultiTypeAdapter(8, this);
                                                    RecyclerUtils.setupLayoutManager(1, (RecyclerView) binding.recyclerView);
                                                    ((RecyclerView) binding.recyclerView).setHasFixedSize(false);
                                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                                    ((RecyclerView) binding.recyclerView).setOnScrollChangeListener(new ScrollListener(this, 2));

                                                    //init
                                                    ((NoDataView) binding.contentView).setVisibility(View.GONE);
                                                    ((RelativeLayout) binding.layoutMngButtons).setVisibility(View.GONE);
                                                    ((ImageButton) binding.btnEdit).setVisibility(View.VISIBLE);

                                                    AppUtils.logAnalyticsProperty("選號紀錄");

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
        // Reached only when a required view is absent; the resource name makes the numeric id
        // readable in the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();

        BaseActivity ba = (BaseActivity) getActivity();
        if (ba != null) {
            ba.setupWindowFlags();
        }

        // Reloads the records on every resume, which also resets every item to unselected.
        loadRecords();

        // The tip dialog appears on each resume while this preference reads false. It cannot be
        // cancelled, and its final listener is a ClickAction built with code 11, the code
        // onCustomAction uses for the screen capture.
        if (!PrefStore.getInstance().getBoolean("SP_KEY_RECORD_MULTIPLE_VIEW_PAGE1")) {
            FragmentActivity activity = getActivity();
            ClickAction action = new ClickAction(11);
            RecordTipDialog dlg = new RecordTipDialog(activity, 2131886410, 0);
            dlg.listener = null;
            dlg.listener = null;
            dlg.setCancelable(false);
            dlg.listener = action;
            dlg.show();
        }
    }

    @Override
    public final void onCustomAction(int actionCode) {
        // Code 11 stores a capture of the activity's root view on the PrefStore singleton before
        // starting RecordCompActivity, so the bitmap is already in place when that activity is
        // launched.
        if (actionCode == 11) {
            // Capture current view.
            Bitmap captureBmp = AppUtils.captureView((RelativeLayout) ((BaseActivity) getActivity()).binding.root);
            PrefStore.getInstance().bitmap = captureBmp;

            //To RecordCompActivity
            Intent intent = new Intent(getActivity(), RecordCompActivity.class);
            startActivity(intent);
        } else if (actionCode == 15) {
            // The flag has to be set before countSelected runs below, because countSelected
            // returns 0 whenever neither mode is on.
            isDeleteMode = true;
            ((RelativeLayout) binding.recordMainLayout).setBackgroundColor(getResources().getColor(2131100480, null));

            // Style code 16 is the code this method maps to exitDeleteMode; -1 replaces the normal
            // icon codes 11 and 18 while the mode lasts.
            setToolbarStyle(getString(2131821373), 16);
            setToolbarRightIcon(-1);
            setToolbarSecondaryIcon(-1);

            int selected = countSelected();
            // With 3 items selected the button shows the delete label followed by (3); with none
            // it shows the label alone.
            String deleteText = selected > 0 ?
                    String.format(Locale.getDefault(), "%s(%d)", getString(2131821346), selected) : getString(2131821346);
            ((ImageButton) binding.btnEdit).setVisibility(View.GONE);
            ((CustomActionBtn) binding.btnOk).setText(deleteText);
            ((RelativeLayout) binding.layoutMngButtons).setVisibility(View.VISIBLE);
            adapter.refresh();
            updateTitle();
            setLoadingVisible(false);
        } else if (actionCode == 16) {
            exitDeleteMode();
        } else if (actionCode == 18) {
            // Mirrors the delete branch, except that style code 19 leads back through
            // exitMultipleViewMode and the button uses a different label.
            isMultipleViewMode = true;
            ((RelativeLayout) binding.recordMainLayout).setBackgroundColor(getResources().getColor(2131100480, null));

            setToolbarStyle(getString(2131821373), 19);
            setToolbarRightIcon(-1);
            setToolbarSecondaryIcon(-1);

            int selected = countSelected();
            String selectMultipleText = selected > 0 ?
                    String.format(Locale.getDefault(), "%s(%d)", getString(2131821388), selected) : getString(2131821388);
            ((ImageButton) binding.btnEdit).setVisibility(View.GONE);
            ((CustomActionBtn) binding.btnOk).setText(selectMultipleText);
            ((RelativeLayout) binding.layoutMngButtons).setVisibility(View.VISIBLE);
            adapter.refresh();
            updateTitle();
            setLoadingVisible(false);
        } else if (actionCode == 19) {
            exitMultipleViewMode();
        }
    }

    /**
     * Undoes code 15. It restores the background, the normal toolbar codes and the Edit button,
     * and clears every item's selected flag so the next entry starts from zero. It then refreshes
     * the list and title, and turns loading back on, where entering the mode turned it off.
     */
    public final void exitDeleteMode() {
        isDeleteMode = false;
        ((RelativeLayout) binding.recordMainLayout).setBackgroundColor(getResources().getColor(2131100430, null));

        setToolbarStyle(null, 15);
        setToolbarRightIcon(11);
        setToolbarSecondaryIcon(18);

        ((ImageButton) binding.btnEdit).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.layoutMngButtons).setVisibility(View.GONE);
        Iterator iter = records.iterator();
        while (iter.hasNext()) {
            RecordSelectItem item = (RecordSelectItem) iter.next();
            item.selected = false;
        }
        adapter.refresh();
        // updateTitle runs after the flag is cleared, so it shows the total-record title rather
        // than a selection count.
        updateTitle();
        setLoadingVisible(true);
    }

    /**
     * Runs the same steps as exitDeleteMode apart from the flag it clears; a change to one usually
     * needs the same change in the other.
     */
    public final void exitMultipleViewMode() {
        isMultipleViewMode = false;
        ((RelativeLayout) binding.recordMainLayout).setBackgroundColor(getResources().getColor(2131100430, null));

        setToolbarStyle(null, 15);
        setToolbarRightIcon(11);
        setToolbarSecondaryIcon(18);

        ((ImageButton) binding.btnEdit).setVisibility(View.VISIBLE);
        ((RelativeLayout) binding.layoutMngButtons).setVisibility(View.GONE);
        Iterator iter = records.iterator();
        while (iter.hasNext()) {
            RecordSelectItem item = (RecordSelectItem) iter.next();
            item.selected = false;
        }
        adapter.refresh();
        updateTitle();
        setLoadingVisible(true);
    }

    /**
     * Returns 0 outside both modes without reading the items. Inside either mode it counts the
     * selected entries, so 5 records with 2 selected gives 2.
     */
    public final int countSelected() {
        int selected = 0;

        if (this.isDeleteMode || this.isMultipleViewMode) {
            Iterator iter = records.iterator();
            while (iter.hasNext()) {
                RecordSelectItem item = (RecordSelectItem) iter.next();
                if (item.selected) {
                    selected++;
                }
            }
        }

        return selected;
    }

    /**
     * Replaces every entry in records with a fresh, unselected wrapper around each ticket from the
     * LogEventBuilder singleton, keeping that list's order.
     */
    public final void loadRecords() {
        ArrayList ticketList = (ArrayList) LogEventBuilder.getInstance().records;

        records.clear();
        Iterator iter = ticketList.iterator();
        while (iter.hasNext()) {
            LottoTicket ticket = (LottoTicket) iter.next();
            RecordSelectItem item = new RecordSelectItem();
            item.selected = false;
            item.ticket = ticket;
            this.records.add(item);
        }
        // With no tickets, the no-data view replaces the list and neither the title nor the
        // adapter is refreshed; otherwise the list is shown, the title recomputed and the adapter
        // redrawn.
        if (records.size() == 0) {
            ((NoDataView) binding.contentView).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.recordViewList).setVisibility(View.GONE);
        } else {
            ((NoDataView) binding.contentView).setVisibility(View.GONE);
            ((RelativeLayout) binding.recordViewList).setVisibility(View.VISIBLE);
            updateTitle();
            adapter.refresh();
        }
    }

    /**
     * In either selection mode the title is formatted from one string resource with the selected
     * count, and the Ok text gets the count in parentheses when it is above 0. In normal mode the
     * title uses another resource with the total record count, passed as a string through
     * AppUtils.formatCurrencyString.
     */
    public final void updateTitle() {
        String titleText = "";

        // Delete mode is checked first, so it decides the texts if both flags are set.
        if (this.isDeleteMode) {
            int selected = countSelected();
            titleText = String.format(Locale.getDefault(), getString(2131821372), selected);
            String buttonText = selected > 0 ?
                    String.format(Locale.getDefault(), "%s(%d)", getString(2131821346), selected) : getString(2131821346);
            ((CustomActionBtn) binding.btnOk).setText(buttonText);
        } else if (this.isMultipleViewMode) {
            int selected = countSelected();
            titleText = String.format(Locale.getDefault(), getString(2131821372), selected);
            String selectMultipleText = selected > 0 ?
                    String.format(Locale.getDefault(), "%s(%d)", getString(2131821388), selected) : getString(2131821388);
            ((CustomActionBtn) binding.btnOk).setText(selectMultipleText);
        } else {
            titleText = String.format(Locale.getDefault(), getString(2131821387), AppUtils.formatCurrencyString(records.size() + ""));
        }
        ((TextView) binding.title).setText(titleText);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The Edit button opens ChooseBetActivity and logs the choose-bet event; it does not enter
        // either selection mode.
        if (id == R.id.btnEdit) {
            // to ChooseBetActivity
            Intent intent = new Intent(getActivity(), ChooseBetActivity.class);
            startActivity(intent);

            AppUtils.logAnalyticsTriple(AppUtils.chooseBetEvent);
        } else if (id == R.id.btnOk) {
            // With no selection only a message dialog appears. This also covers taps outside both
            // modes, where countSelected returns 0.
            if (countSelected() == 0) {
                AppUtils.showMessageDialog(getActivity(), getString(2131821348));
                return;
            }
            if (this.isDeleteMode) {
                // Delete mode only asks for confirmation here, with a callback built from
                // EventAdapter code 9 and this fragment; this method removes no record.
                AppUtils.showDialogWithButtons(getActivity(), getString(2131821347),
                        new DialogClickAdapter(new EventAdapter(9, this), null), dialogOption);
            } else if (this.isMultipleViewMode) {
                JSONArray jArray = new JSONArray();

                // Collects the json of the selected tickets in list order; with items 0 and 2
                // selected, the array holds two entries, first then third.
                for (int i = 0; i < records.size(); i++) {
                    RecordSelectItem item = (RecordSelectItem) records.get(i);
                    if (item.selected) {
                        jArray.put(item.ticket.json);
                    }
                }

                Intent intent = new Intent(getActivity(), RecordDetailPagerActivity.class);
                // The array travels as a single string extra under
                // BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE.
                intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST_MULTIPLE", jArray.toString());
                startActivity(intent);
                // Selections are cleared only after the JSON string has been built and attached,
                // so the launched activity still receives every chosen ticket.
                exitMultipleViewMode();
            }
        }
    }
}
