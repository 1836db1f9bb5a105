/*
 * Lets the user tick entries from numberItems, store each set of ticks as a BetGroup, reopen a
 * group for editing, and save every group as its own LottoTicket built from the ticket passed in
 * as text. Ticked positions collect in selectedIndices. Confirming copies them into a new or
 * edited group, and clearSelection then resets the ticks. selectedGroupIndex is the shared mode
 * flag that every update method reads: -1 means a new group is being built, and any other value is
 * the stored group under edit. onCreateView has to run first, because the update methods use
 * binding, game and recordList.
 */
package com.midero.newmobileselect.ui.choosebet.freebet;

import app.core.LogEventBuilder;
import app.core.RefDataManager;
import app.core.TaskRunnable;

import app.sellatix.MultiTypeAdapter;

import group.BetGroup;
import app.ui.click.ClickHandler;
import group.GroupItemView;
import group.GroupSelectorView;
import app.ui.click.ScrollListener;
import app.ui.click.SelectableItem;

import ui.binding.DependencyGraph;

import binding.FragmentMoreBinding;

import app.lottery.model.GameInfo;
import app.lottery.model.GameRegistry;
import app.lottery.model.LottoTicket;

import app.net.AppUtils;

import app.base.BaseActivity;

import app.dispatch.TaggedDispatcher;

import image.ImageLoader;

import recycler.RecyclerUtils;

import app.adapter.ResultAdapter;

import views.ViewFinder;

import version.CallbackDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.choosebet.ChooseBetActivity;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class FreeBetGroupFragment extends BaseFragment {

    /**
     * Holds the views collected in onCreateView. It is null until then, and every update method
     * dereferences it.
     */
    public FragmentMoreBinding binding = null;
    /**
     * Parsed from the BUNDLE_KEY_LOTTO_RECORD_LIST argument. Its game code, draw values and
     * multi-draw count are copied into each saved ticket and also feed the total amount.
     */
    public LottoTicket recordList = null;
    /**
     * Threshold taken from the arguments. updateTotalAmount flags any total above it, and the
     * header view displays it.
     */
    public int defaultAmount = 0;
    /**
     * Looked up by the ticket's game code. It supplies the unit price, the icon and the draw
     * count.
     */
    public GameInfo game = null;
    /**
     * Set on the first resume, so the delayed message is sent only once per fragment instance.
     */
    public boolean loadScheduled = false;

    /**
     * SelectableItem objects. Their positions are the indices kept in selectedIndices and in each
     * group, and their slip is what a saved ticket receives.
     */
    public final ArrayList numberItems = new ArrayList();

    /**
     * Positions in numberItems that are currently ticked, kept in the order they were added. Their
     * count is shown in the header view.
     */
    public final ArrayList selectedIndices = new ArrayList();

    /**
     * Stored BetGroup objects, each holding a list of numberItems positions. Their sizes drive the
     * total amount, and whether any exist enables the save button.
     */
    public final ArrayList betGroups = new ArrayList();

    public MultiTypeAdapter groupAdapter = null;

    public GroupSelectorView selectedGroupView = null;
    /**
     * -1 while a new group is being built; otherwise the index in betGroups of the group under
     * edit. It switches both button labels and decides which chip is highlighted.
     */
    public int selectedGroupIndex = -1;

    // Marks the numbers of the given group as selected and makes that group the one being edited.
    public static void restoreSelection(FreeBetGroupFragment fragment, int groupIndex, ArrayList indices) {
        // Every item is unticked first, so ticks from an earlier selection never carry over into
        // the restored one.
        ArrayList items = fragment.numberItems;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ((SelectableItem) iterator.next()).selected = false;
        }

        // Each index must lie within numberItems, or get throws. The same Integer objects go into
        // selectedIndices, so a duplicate index would be counted twice.
        ArrayList selected = fragment.selectedIndices;
        selected.clear();
        for (int i = 0; i < indices.size(); i++) {
            Integer index = (Integer) indices.get(i);
            ((SelectableItem) items.get(index)).selected = true;
            selected.add(index);
        }

        // The group index is set before the updates below, because refreshGroupList highlights it
        // and both buttons choose their text from it.
        fragment.selectedGroupIndex = groupIndex;
        fragment.updateSelectionCount();
        fragment.refreshGroupList();
        fragment.updateConfirmButton();
        fragment.updateAddButton();
        fragment.updateTotalAmount();
        fragment.groupAdapter.notifyDataSetChanged();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so neighbouring views do
     * not shift.
     */
    public static void setConfirmVisible(FreeBetGroupFragment fragment, boolean visible) {
        ((Button) fragment.binding.confirmButton).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void procOnResume() {
        super.procOnResume();
        if (!loadScheduled) {
            loadScheduled = true;
            // Message 1 goes to the inherited handler after 100 ms. The guard above stops later
            // resumes from queuing it again.
            handler.sendEmptyMessageDelayed(1, 100L);
        }
    }

    @Override
    public final void onCustomAction(int action) {
        // Action 10 opens the FAQ address from RefDataManager, titled with a string resource. Any
        // other action is ignored.
        if (action == 10) {
            openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logDebug("onCreateView ".concat(this.getClass().getSimpleName()));

        // During state restoration no view is built and null is returned, so none of the fields
        // set below are touched.
        if (null != savedInstanceState) {
            return null;
        }

        Bundle args = getArguments();
        String multi = "";
        // Without arguments, recordList and game stay null and defaultAmount stays 0.
        if (null != args) {
            String gameContent = args.getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
            // An empty ticket string leaves recordList and game unset.
            if (!TextUtils.isEmpty(gameContent)) {
                recordList = new LottoTicket(gameContent);
                this.game = GameRegistry.getInstance().getGame(this.recordList.getGameCode());
                AppUtils.logDebug("record list = " + recordList.toString());
            }

            this.defaultAmount = args.getInt("BUNDLE_KEY_DEFAULT_AMOUNT", 0);
        }

        View rootView = inflater.inflate(2131492937, container, false);
        // missingId is moved to each ID just before its lookup, so if a lookup fails, the
        // exception at the end names exactly that view's resource.
        int missingId = 2131296400;
        Button confirmButton = (Button) ViewFinder.find(rootView, 2131296400);
        if (confirmButton != null) {
            missingId = 2131296407;
            CustomActionBtn saveButton = (CustomActionBtn) ViewFinder.find(rootView, 2131296407);
            if (saveButton != null) {
                missingId = 2131296593;
                ImageButton infoButton = (ImageButton) ViewFinder.find(rootView, 2131296593);
                if (infoButton != null) {
                    missingId = 2131296706;
                    // Some views are only checked for presence and are not stored in the binding.
                    if ((ImageView) ViewFinder.find(rootView, 2131296706) != null) {
                        missingId = 2131296751;
                        LinearLayout groupListLayout = (LinearLayout) ViewFinder.find(rootView, 2131296751);
                        if (groupListLayout != null) {
                            missingId = 2131296979;
                            if ((RelativeLayout) ViewFinder.find(rootView, 2131296979) != null) {
                                missingId = 2131297004;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, 2131297004);
                                if (recyclerView != null) {
                                    missingId = 2131297138;
                                    Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, 2131297138);
                                    if (toolbar != null) {
                                        missingId = 2131297155;
                                        TextView amountText = (TextView) ViewFinder.find(rootView, 2131297155);
                                        if (amountText != null) {
                                            missingId = 2131297156;
                                            if ((TextView) ViewFinder.find(rootView, 2131297156) != null) {
                                                missingId = 2131297210;
                                                TextView drawInfoView = (TextView) ViewFinder.find(rootView, 2131297210);
                                                if (drawInfoView != null) {
                                                    missingId = 2131297255;
                                                    TextView subtitleView = (TextView) ViewFinder.find(rootView, 2131297255);
                                                    if (subtitleView != null) {
                                                        // Every lookup succeeded, so the inflated root
                                                        // itself is kept as the RelativeLayout in
                                                        // binding.root. The save, confirm and info buttons
                                                        // registered below all send clicks to onClick, which
                                                        // tells them apart by view ID.
                                                        RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                        FragmentMoreBinding newBinding = new FragmentMoreBinding();
                                                        newBinding.root = rootLayout;
                                                        newBinding.confirmButton = confirmButton;
                                                        newBinding.saveButton = saveButton;
                                                        newBinding.infoButton = infoButton;
                                                        newBinding.groupListLayout = groupListLayout;
                                                        newBinding.recyclerView = recyclerView;
                                                        newBinding.amountText = amountText;
                                                        newBinding.drawInfoView = drawInfoView;
                                                        newBinding.subtitleView = subtitleView;
                                                        this.binding = newBinding;

                                                        this.bindToolbar(toolbar, 6);
                                                        this.setTitle(this.getString(2131820870));

                                                        this.setToolbarLeftIcon(1);
                                                        this.setToolbarStyle(null, 10);

                                                        ((CustomActionBtn) this.binding.saveButton).setOnClickListener(this);
                                                        ((Button) this.binding.confirmButton).setOnClickListener(this);
                                                        ((ImageButton) this.binding.infoButton).setOnClickListener(this);

                                                        // This adapter is later wrapped by ResultAdapter.
                                                        // restoreSelection and clearSelection notify it
                                                        // after each change.
                                                        this.groupAdapter = new MultiTypeAdapter(1, this);

                                                        FragmentActivity activity = this.getActivity();
                                                        // The header's fields are reset before any layout is
                                                        // attached. Its item layout is then inflated and
                                                        // checked with the same scheme, tracked separately
                                                        // in itemMissingId.
                                                        GroupSelectorView v = new GroupSelectorView(activity);
                                                        v.holder = null;
                                                        v.amount = 0;
                                                        v.selectedGroup = 0;
                                                        v.maxGroups = 0;
                                                        v.callback = null;

                                                        v.context = activity;

                                                        View itemView = LayoutInflater.from(activity).inflate(2131493070, null, false);
                                                        int itemMissingId = 2131296367;
                                                        CustomActionBtn amountBtn = (CustomActionBtn) ViewFinder.find(itemView, 2131296367);

                                                        if (amountBtn != null) {
                                                            itemMissingId = 2131296663;
                                                            ImageView icon = (ImageView) ViewFinder.find(itemView, 2131296663);

                                                            if (icon != null) {
                                                                itemMissingId = 2131296969;
                                                                if ((RelativeLayout) ViewFinder.find(itemView, 2131296969) != null) {
                                                                    itemMissingId = 2131297178;
                                                                    TextView title = (TextView) ViewFinder.find(itemView, 2131297178);

                                                                    if (title != null) {
                                                                        itemMissingId = 2131297179;
                                                                        if ((TextView) ViewFinder.find(itemView, 2131297179) != null) {
                                                                            itemMissingId = 2131297182;
                                                                            TextView amount = (TextView) ViewFinder.find(itemView, 2131297182);

                                                                            if (amount != null) {
                                                                                itemMissingId = 2131297183;
                                                                                if ((TextView) ViewFinder.find(itemView, 2131297183) != null) {
                                                                                    final RelativeLayout itemRootView = (RelativeLayout) itemView;
                                                                                    // The holder keeps the root, button, icon, title and
                                                                                    // amount views, so later updates can reach them.
                                                                                    v.holder = new DependencyGraph(itemRootView, amountBtn, icon, title, amount);

                                                                                    v.addView(itemRootView);

                                                                                    ((TextView) v.holder.amount).setText("");
                                                                                    ((TextView) v.holder.title).setText("");
                                                                                    ((CustomActionBtn) v.holder.button).setOnClickListener(new ClickHandler(0, v));

                                                                                    this.selectedGroupView = v;

                                                                                    GameInfo game = this.game;
                                                                                    int amount2 = this.defaultAmount;
                                                                                    // The header receives the default amount, a
                                                                                    // selection count starting at 0, a maxGroups value
                                                                                    // of 10, and a callback dispatcher bound to this
                                                                                    // fragment.
                                                                                    CallbackDispatcher callBack2 = new CallbackDispatcher(5, this);
                                                                                    v.amount = amount2;
                                                                                    v.selectedGroup = 0;
                                                                                    v.maxGroups = 10;
                                                                                    v.callback = callBack2;

                                                                                    int iconResId;
                                                                                    // If no game was found, or the game's icon is -1,
                                                                                    // one fixed drawable is used instead.
                                                                                    if (game != null) {
                                                                                        iconResId = game.iconResId;
                                                                                    } else {
                                                                                        iconResId = -1;
                                                                                    }
                                                                                    if (iconResId == -1) {
                                                                                        iconResId = 2131231184;
                                                                                    }

                                                                                    ((ImageView) v.holder.icon).setImageResource(iconResId);

                                                                                    ((TextView) v.holder.amount).setText(AppUtils.formatCurrency(v.amount));
                                                                                    v.refresh();

                                                                                    // ResultAdapter wraps groupAdapter and places
                                                                                    // selectedGroupView at its head. The list displays
                                                                                    // this wrapper, not groupAdapter directly.
                                                                                    ResultAdapter adapter = new ResultAdapter(this.groupAdapter);
                                                                                    adapter.headerView = this.selectedGroupView;
                                                                                    adapter.notifyDataSetChanged();

                                                                                    RecyclerUtils.setupLayout(1, (RecyclerView) this.binding.recyclerView);

                                                                                    ((RecyclerView) this.binding.recyclerView).setHasFixedSize(false);
                                                                                    ((RecyclerView) this.binding.recyclerView).setAdapter(adapter);

                                                                                    ((RecyclerView) this.binding.recyclerView).setOnScrollChangeListener(new ScrollListener(this, 0));

                                                                                    // The draw-info line shows only when the ticket's
                                                                                    // future-draw value is 0 or more; a value of -1, for
                                                                                    // example, hides it.
                                                                                    int futureDraw = recordList.getFutureDraw();
                                                                                    ((TextView) binding.drawInfoView).setVisibility(futureDraw >= 0 ? View.VISIBLE : View.GONE);

                                                                                    // With a multi-draw count above 1, the subtitle is
                                                                                    // the formatted string with that count inserted, for
                                                                                    // example 3. Otherwise it gets the text held in
                                                                                    // multi.
                                                                                    int multiDraw = recordList.getMultiDraw();
                                                                                    String multiText = multiDraw > 1
                                                                                            ? String.format(Locale.getDefault(), getString(2131820856), Integer.valueOf(multiDraw))
                                                                                            : multi;
                                                                                    ((TextView) binding.subtitleView).setText(multiText);

                                                                                    // Sets the initial amount, chips and button states
                                                                                    // from the current groups and selection.
                                                                                    updateTotalAmount();
                                                                                    refreshGroupList();
                                                                                    updateConfirmButton();
                                                                                    updateAddButton();
                                                                                    return (RelativeLayout) this.binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Reached only when a lookup inside the header's
                                                        // item layout fails; itemMissingId names that view.
                                                        throw new NullPointerException("Missing required view with ID: "
                                                                .concat(itemView.getResources().getResourceName(itemMissingId)));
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

        // Reached when a lookup in the fragment's own layout fails.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the game's draw count, except for three game types. For those, it returns the number
     * of zone-one values in the ticket's first entry, so recordList must hold at least one entry.
     */
    public final int getBetUnitCount() {
        GameInfo game = this.game;
        int gameType = game.gameType;
        int pickCount = game.drawCount;

        if (gameType == 5122
                || gameType == 1197
                || gameType == 1121) {
            pickCount = recordList.getEntry(0).countZoneOne();
        }

        return pickCount;
    }

    public final void clearSelection() {
        // Returns to new-group mode: the edit index goes back to -1 and every item is unticked.
        // Then the same refresh sequence as restoreSelection runs.
        selectedGroupIndex = -1;
        selectedIndices.clear();

        for (Object obj : numberItems) {
            ((SelectableItem) obj).selected = false;
        }

        updateSelectionCount();
        refreshGroupList();
        updateConfirmButton();
        updateAddButton();
        updateTotalAmount();
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * For example, with five stored groups and none under edit, the button stays disabled however
     * many items are ticked; choosing a group to edit enables it again. The label switches between
     * two strings on the same edit test.
     */
    public final void updateConfirmButton() {
        // Enabled only with at least one number ticked and either fewer than 5 stored groups or
        // an existing group being edited.
        boolean enabled = selectedIndices.size() > 0
                && (betGroups.size() < 5 || selectedGroupIndex != -1);
        ((Button) binding.confirmButton).setEnabled(enabled);
        ((Button) binding.confirmButton).setText(getString(selectedGroupIndex != -1
                ? 2131820846 : 2131820857));
    }

    public final void refreshGroupList() {
        // Rebuilds every chip from scratch: the container is emptied and one GroupItemView is
        // inflated per stored group. Call it after any change to betGroups or selectedGroupIndex.
        ArrayList groups = this.betGroups;
        int groupCount = groups.size();

        ((LinearLayout) this.binding.groupListLayout).removeAllViews();

        // This dimension becomes the right margin that spaces the chips apart.
        int padding = this.getResources().getDimensionPixelSize(2131166282);

        int i = 0;
        while (i < groupCount) {
            Context context = this.getActivity();
            GroupItemView v = new GroupItemView(context);
            v.holder = null;
            v.position = 0;
            v.numbers = null;
            v.adapter = null;

            View rootView = LayoutInflater.from(context).inflate(2131493072, null, false);

            // Uses the same missingId scheme as onCreateView: a failed lookup ends the loop with
            // an exception naming that view.
            int missingId = 2131296714;
            ImageView icon = (ImageView) ViewFinder.find(rootView, 2131296714);

            if (icon != null) {
                missingId = 2131296969;
                RelativeLayout container = (RelativeLayout) ViewFinder.find(rootView, 2131296969);

                if (container != null) {
                    missingId = 2131297259;
                    TextView label = (TextView) ViewFinder.find(rootView, 2131297259);

                    if (label != null) {
                        final RelativeLayout itemRootView = (RelativeLayout) rootView;
                        v.holder = new ImageLoader(itemRootView, icon, container, label, 25);

                        v.addView(itemRootView);
                        ((TextView) v.holder.label).setText("");
                        ((RelativeLayout) v.holder.container).setOnClickListener(new ClickHandler(2, v));

                        // The chip gets a reference to the group's own numbers list, not a copy,
                        // along with a new TaggedDispatcher bound to this fragment.
                        BetGroup group = (BetGroup) groups.get(i);
                        ArrayList numbers = group.numbers;
                        boolean selected = i == this.selectedGroupIndex;

                        TaggedDispatcher callBack = new TaggedDispatcher(4, this);
                        v.position = i;
                        v.numbers = numbers;
                        v.adapter = callBack;

                        // The label is a formatted string containing the group's size, such as 4
                        // for a four-item group. The group under edit gets the first icon and all
                        // others get the second.
                        String lb = String.format(Locale.getDefault(), context.getString(2131820860), Integer.valueOf(v.numbers.size()));
                        ((TextView) v.holder.label).setText(lb);
                        int iconResId = selected ? 2131230977 : 2131230976;

                        ((ImageView) v.holder.icon).setImageResource(iconResId);

                        ((LinearLayout) this.binding.groupListLayout).addView(v);
                        // The params are read only after addView has placed the chip in the
                        // LinearLayout. Only the right margin is changed, to the padding read
                        // above.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                        params.rightMargin = padding;
                        v.setLayoutParams(params);
                        i++;
                        continue;
                    }
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
    }

    public final void updateSelectionCount() {
        // Pushes the number of ticked items into the header view.
        int count = selectedIndices.size();
        selectedGroupView.setSelGroup(count);
    }

    /**
     * Save is enabled as soon as one group is stored. Its label changes in edit mode, where
     * onClick only leaves edit mode instead of saving.
     */
    public final void updateAddButton() {
        ((CustomActionBtn) binding.saveButton).setEnabled(betGroups.size() > 0);
        ((CustomActionBtn) binding.saveButton).setText(getString(selectedGroupIndex != -1
                ? 2131820841 : 2131820859));
    }

    public final void updateTotalAmount() {
        // The total counts only stored groups, not unconfirmed ticks. Group sizes are summed,
        // multiplied by the unit price, and, when above 1, by the multi-draw count. For example,
        // groups of 3 and 2 at price 50 over 2 draws give 5 x 50 x 2 = 500.
        int totalCount = 0;
        for (Object groupObj : betGroups) {
            BetGroup group = (BetGroup) groupObj;
            totalCount += group.numbers.size();
        }

        int amount = totalCount * game.unitPrice;

        int multiDraw = recordList.getMultiDraw();
        if (multiDraw > 1) {
            amount = amount * multiDraw;
        }

        // Above the default amount, the info button appears and the amount text takes another
        // colour and right margin. An amount equal to the default uses the else branch, because
        // the test is strict.
        if (amount > defaultAmount) {
            ((ImageButton) binding.infoButton).setVisibility(View.VISIBLE);
            ((TextView) binding.amountText).setTextColor(getResources().getColor(2131100467));
            RelativeLayout.LayoutParams amountParams = (RelativeLayout.LayoutParams) ((TextView) binding.amountText).getLayoutParams();
            amountParams.rightMargin = getResources().getDimensionPixelSize(2131166259);
            ((TextView) binding.amountText).setLayoutParams(amountParams);
        } else {
            ((ImageButton) binding.infoButton).setVisibility(View.GONE);
            ((TextView) binding.amountText).setTextColor(getResources().getColor(2131100443));
            RelativeLayout.LayoutParams amountParams = (RelativeLayout.LayoutParams) ((TextView) binding.amountText).getLayoutParams();
            amountParams.rightMargin = getResources().getDimensionPixelSize(2131166030);
            ((TextView) binding.amountText).setLayoutParams(amountParams);
        }

        ((TextView) binding.amountText).setText(AppUtils.formatCurrency(amount));
    }

    @Override
    public final void onClick(View view) {
        // These IDs match the lookups in onCreateView for the confirm, info and save buttons, in
        // that order.
        int vid = view.getId();
        ArrayList groups = this.betGroups;
        if (vid == 2131296400) {
            ArrayList numbers;
            // In edit mode, the chosen group's list is emptied and refilled in place, so the group
            // keeps its position. Otherwise a new group is appended at the end.
            if (selectedGroupIndex != -1) {
                BetGroup group = (BetGroup) groups.get(selectedGroupIndex);
                numbers = group.numbers;
                numbers.clear();
            } else {
                numbers = new ArrayList();
                BetGroup group = new BetGroup();
                group.numbers = numbers;
                groups.add(group);
            }

            // The ticked positions must be copied before clearSelection runs, because
            // clearSelection empties selectedIndices.
            for (Object o : this.selectedIndices) {
                int selIdx = (Integer) o;
                numbers.add(selIdx);
            }
            this.clearSelection();
        } else if (vid == 2131296593) {
            AppUtils.showMessageDialog(getActivity(), getString(2131820850));
        } else if (vid == 2131296407) {
            // Saving runs only in new-group mode. In edit mode, the same button just leaves edit
            // mode through clearSelection, which drops any unconfirmed ticks.
            if (selectedGroupIndex == -1) {
                ArrayList comboList = new ArrayList();

                for (Object groupObj : groups) {
                    BetGroup group = (BetGroup) groupObj;

                    // Each group becomes its own ticket. It carries the source ticket's game code,
                    // future-draw values, current draw date and multi-draw count, plus the slips
                    // of its chosen items.
                    LottoTicket combo = new LottoTicket(recordList.getGameCode());
                    combo.setFutureDraw(recordList.getFutureDraw());
                    combo.setFutureDrawStartDate(recordList.getFutureDrawStartDate());
                    combo.setCurrentDrawDate(recordList.getCurrentDrawDate());
                    combo.setMultiDraw(recordList.getMultiDraw());

                    for (int i = 0; i < group.numbers.size(); i++) {
                        int idx = (Integer) group.numbers.get(i);

                        SelectableItem item = (SelectableItem) numberItems.get(idx);
                        combo.addEntry(item.slip);
                    }

                    AppUtils.logDebug("save record list " + combo.toString());

                    // Only tickets that saveRecord accepts are kept, so the branches below count
                    // successful saves, not groups.
                    if (LogEventBuilder.getInstance().saveRecord(combo)) {
                        comboList.add(combo);
                    }
                }

                // With exactly one saved ticket, activities other than ChooseBetActivity are
                // finished, and that ticket's detail screen opens read-only with the ticket passed
                // as text.
                if (comboList.size() == 1) {
                    this.finishActivitiesExcept(ChooseBetActivity.class.getName());

                    Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
                    intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST",
                            ((LottoTicket) comboList.get(0)).toString());
                    intent.putExtra("BUNDLE_KEY_EDITABLE", false);
                    this.startActivity(intent);
                    return;
                }
                // With several saved tickets, the host activity switches to tab 3. With none
                // saved, the method returns and the screen stays as it is.
                if (comboList.size() > 1) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    if (baseActivity != null) {
                        baseActivity.navigateToTab(3);
                        return;
                    }
                }
                return;
            }
            this.clearSelection();
        }
    }

    @Override
    public final void onPrepare() {
        // A loading indicator is shown first. Then a TaskRunnable built with 11 and this fragment
        // runs on a new thread, so this method returns at once.
        showLoading(getString(2131820575));
        (new Thread(new TaskRunnable(11, this))).start();
    }
}
