/*
 * Drives a bet-entry screen for one game, where each entry in betItems holds zone-one and zone-two
 * picks and the screen adds optional multi-draw and future-draw settings. onCreateView binds every
 * required view and seeds one empty entry. onPrepare restores any record passed in, sets up the
 * number sheets from GameInfo and sends two POST requests; their responses, handled in
 * handleResponseError, enable or disable the multi-draw and future-draw controls. The update
 * methods redraw widgets from the entry at currentIndex and from the sheets. On submit, the sheets
 * are captured into that entry's BetSlip, every entry is checked, and saveRecord writes a
 * LottoTicket and finishes the activity.
 */
package com.midero.newmobileselect.ui.choosebet.callator;

import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.core.RefDataManager;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import action.ClickAction;

import model.ApiRequest;
import app.lottery.model.BetSlip;
import app.lottery.model.GameInfo;
import app.lottery.model.GameRecord;
import app.lottery.model.LottoTicket;
import app.lottery.model.RandomSelection;
import app.lottery.model.ResultList;
import app.lottery.model.SelectableItem;

import api.ApiResponse;

import app.picker.ItemPickerDialog;
import app.picker.NumberItemView;

import tabitem.ImageLoadRequest;

import binding.ComboBetBinding;

import callator.BetItem;
import callator.CallaTorClickListener;
import callator.CallaTorClickableSpan;
import callator.CallaTorListener;
import callator.CallaTorValueListener;
import callator.ResetBetOnClickListener;
import callator.ScrollRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.lottery.model.GameRegistry;
import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;
import com.midero.newmobileselect.ui.common.CustomSelectView;
import com.midero.newmobileselect.ui.common.PickNumberSheet;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

import tabadd.AddTabView;

import org.json.JSONArray;
import org.json.JSONObject;

import views.ViewFinder;

public class CallaTorFragment extends BaseFragment {
	/**
	 * Set only when every required view is found in onCreateView; all later view access goes
	 * through it.
	 */
	public ComboBetBinding viewHolder = null;
	/**
	 * Flips to true on the first procOnResume, so the delayed message 1 is posted once and later
	 * resumes only re-request server data.
	 */
	public boolean initPosted = false;
	public GameInfo gameInfo = null;
	/**
	 * Response of the next-draw-date request; null until it arrives, and that null state is what
	 * updateNextDrawView and saveRecord test for.
	 */
	public BetSlip nextDrawRecord = null;
	/**
	 * Response of the max-multi-draw request; null until loaded, which keeps the multi-draw button
	 * disabled.
	 */
	public GameRecord maxMultiDrawInfo = null;
	/**
	 * Record passed in through the arguments for editing, or created in saveRecord when none was
	 * passed.
	 */
	public LottoTicket recordList = null;
	public boolean openRecordDetail = false;
	/**
	 * One element per bet entry (tab). It starts with a single empty item and is replaced by the
	 * restored entries when the passed record has any.
	 */
	public final ArrayList<BetItem> betItems = new ArrayList<>();
	/**
	 * Index into betItems of the entry whose numbers are shown in the sheets; every update method
	 * reads the entry at this index.
	 */
	public int currentIndex = 0;
	public boolean multiDrawEnabled = false, nextDrawEnabled = false;
	/**
	 * multiDrawIndex indexes gameInfo.multiDrawList, and nextDrawIndex indexes the draw dates in
	 * nextDrawRecord.
	 */
	public int multiDrawIndex = 0, nextDrawIndex = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// On a restore from saved state no view is built and null is returned, so none of the
		// setup below runs.
		AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
		if (savedInstanceState != null)
			return null;

		if (getArguments() != null) {
			// A missing game code falls back to 0, and the registry lookup for it decides
			// gameInfo; later code dereferences gameInfo without checks.
			int gameCode = getArguments().getInt("BUNDLE_KEY_GAME_CODE", 0);
			this.gameInfo = GameRegistry.getInstance().getGame(gameCode);
			String recordList = getArguments().getString("BUNDLE_KEY_LOTTO_RECORD_LIST", "");
			// An empty string means there is no record to edit, so recordList stays null and
			// onPrepare skips restoring.
			if (!TextUtils.isEmpty(recordList)) {
				this.recordList = new LottoTicket(recordList);
				AppUtils.logDebug("record list = " + this.recordList.toString());
			}
			openRecordDetail = getArguments().getBoolean("BUNDLE_KEY_TO_RECORD_DETAIL", false);
		}

		View root = inflater.inflate(2131492924, container, false);
		// Every view of the layout is required; the first one missing is reported after the block.
		int missingId = R.id.toggle_a;
		// The labeled block is left either by a break on the first missing view or by the return
		// at its end; only the break path reaches the throw after it.
		lookup:
		{
			CustomActionBtn toggleA = (CustomActionBtn) ViewFinder.findChildViewById(root, R.id.toggle_a);
			if (toggleA == null)
				break lookup;
			missingId = R.id.toggle_b;
			CustomActionBtn toggleB = (CustomActionBtn) ViewFinder.findChildViewById(root, R.id.toggle_b);
			if (toggleB == null)
				break lookup;
			missingId = R.id.future_draw_date;
			CustomSelectItemBtn nextDrawDateText = (CustomSelectItemBtn) ViewFinder.findChildViewById(root, R.id.future_draw_date);
			if (nextDrawDateText == null)
				break lookup;
			missingId = R.id.submit_btn;
			CustomActionBtn submitBtn = (CustomActionBtn) ViewFinder.findChildViewById(root, R.id.submit_btn);
			if (submitBtn == null)
				break lookup;
			missingId = R.id.random_one_btn;
			CustomActionBtn randomOneBtn = (CustomActionBtn) ViewFinder.findChildViewById(root, R.id.random_one_btn);
			if (randomOneBtn == null)
				break lookup;
			missingId = R.id.random_two_btn;
			CustomActionBtn randomTwoBtn = (CustomActionBtn) ViewFinder.findChildViewById(root, R.id.random_two_btn);
			if (randomTwoBtn == null)
				break lookup;
			missingId = R.id.zone_one_selector;
			CustomSelectView zoneOneSelector = (CustomSelectView) ViewFinder.findChildViewById(root, R.id.zone_one_selector);
			if (zoneOneSelector == null)
				break lookup;
			missingId = R.id.zone_two_selector;
			CustomSelectView zoneTwoSelector = (CustomSelectView) ViewFinder.findChildViewById(root, R.id.zone_two_selector);
			if (zoneTwoSelector == null)
				break lookup;
			missingId = R.id.zone_one_sub_selector;
			CustomSelectView zoneOneSubSelector = (CustomSelectView) ViewFinder.findChildViewById(root, R.id.zone_one_sub_selector);
			if (zoneOneSubSelector == null)
				break lookup;
			missingId = R.id.zone_two_sub_selector;
			CustomSelectView zoneTwoSubSelector = (CustomSelectView) ViewFinder.findChildViewById(root, R.id.zone_two_sub_selector);
			if (zoneTwoSubSelector == null)
				break lookup;
			missingId = 2131296591;
			HorizontalScrollView itemScroll = (HorizontalScrollView) ViewFinder.findChildViewById(root, 2131296591);
			if (itemScroll == null)
				break lookup;
			missingId = R.id.help_btn;
			ImageButton helpBtn = (ImageButton) ViewFinder.findChildViewById(root, R.id.help_btn);
			if (helpBtn == null)
				break lookup;
			missingId = 2131296663;
			ImageView ballImage = (ImageView) ViewFinder.findChildViewById(root, 2131296663);
			if (ballImage == null)
				break lookup;
			missingId = 2131296665;
			ImageView bottomBar = (ImageView) ViewFinder.findChildViewById(root, 2131296665);
			if (bottomBar == null)
				break lookup;
			missingId = 2131296666;
			// These views are only checked for presence and are not passed to the binding.
			if ((ImageView) ViewFinder.findChildViewById(root, 2131296666) == null)
				break lookup;
			missingId = 2131296706;
			if ((ImageView) ViewFinder.findChildViewById(root, 2131296706) == null)
				break lookup;
			missingId = 2131296740;
			if ((LinearLayout) ViewFinder.findChildViewById(root, 2131296740) == null)
				break lookup;
			missingId = 2131296762;
			if ((LinearLayout) ViewFinder.findChildViewById(root, 2131296762) == null)
				break lookup;
			missingId = 2131296764;
			if ((LinearLayout) ViewFinder.findChildViewById(root, 2131296764) == null)
				break lookup;
			missingId = 2131296778;
			LinearLayout itemContainer = (LinearLayout) ViewFinder.findChildViewById(root, 2131296778);
			if (itemContainer == null)
				break lookup;
			missingId = 2131296781;
			if ((LinearLayout) ViewFinder.findChildViewById(root, 2131296781) == null)
				break lookup;
			missingId = 2131296782;
			LinearLayout zoneTwoRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131296782);
			if (zoneTwoRow == null)
				break lookup;
			missingId = 2131296848;
			PickNumberSheet multiDrawPicker = (PickNumberSheet) ViewFinder.findChildViewById(root, 2131296848);
			if (multiDrawPicker == null)
				break lookup;
			missingId = 2131296937;
			RelativeLayout hintRow = (RelativeLayout) ViewFinder.findChildViewById(root, 2131296937);
			if (hintRow == null)
				break lookup;
			missingId = 2131296956;
			if ((RelativeLayout) ViewFinder.findChildViewById(root, 2131296956) == null)
				break lookup;
			missingId = 2131296979;
			if ((RelativeLayout) ViewFinder.findChildViewById(root, 2131296979) == null)
				break lookup;
			missingId = 2131297094;
			ScrollView scrollContainer = (ScrollView) ViewFinder.findChildViewById(root, 2131297094);
			if (scrollContainer == null)
				break lookup;
			missingId = 2131297138;
			Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, 2131297138);
			if (toolbar == null)
				break lookup;
			missingId = R.id.future_draw_btn;
			TextView nextDrawBtn = (TextView) ViewFinder.findChildViewById(root, R.id.future_draw_btn);
			if (nextDrawBtn == null)
				break lookup;
			missingId = 2131297212;
			TextView nextDrawLink = (TextView) ViewFinder.findChildViewById(root, 2131297212);
			if (nextDrawLink == null)
				break lookup;
			missingId = 2131297213;
			TextView nextDrawInfo = (TextView) ViewFinder.findChildViewById(root, 2131297213);
			if (nextDrawInfo == null)
				break lookup;
			missingId = R.id.multi_draw_btn;
			TextView multiDrawBtn = (TextView) ViewFinder.findChildViewById(root, R.id.multi_draw_btn);
			if (multiDrawBtn == null)
				break lookup;
			missingId = 2131297257;
			TextView multiDrawLink = (TextView) ViewFinder.findChildViewById(root, 2131297257);
			if (multiDrawLink == null)
				break lookup;
			missingId = 2131297258;
			TextView multiDrawInfo = (TextView) ViewFinder.findChildViewById(root, 2131297258);
			if (multiDrawInfo == null)
				break lookup;
			missingId = 2131297370;
			TextView zoneOneCount = (TextView) ViewFinder.findChildViewById(root, 2131297370);
			if (zoneOneCount == null)
				break lookup;
			missingId = 2131297371;
			TextView zoneTwoCount = (TextView) ViewFinder.findChildViewById(root, 2131297371);
			if (zoneTwoCount == null)
				break lookup;
			missingId = 2131297408;
			PickNumberSheet zoneOneSheet = (PickNumberSheet) ViewFinder.findChildViewById(root, 2131297408);
			if (zoneOneSheet == null)
				break lookup;
			missingId = 2131297409;
			PickNumberSheet zoneTwoSheet = (PickNumberSheet) ViewFinder.findChildViewById(root, 2131297409);
			if (zoneTwoSheet == null)
				break lookup;

			// The binding receives the views in a fixed positional order that must match the
			// ComboBetBinding constructor.
			viewHolder = new ComboBetBinding((RelativeLayout) root, toggleA, toggleB, nextDrawDateText, submitBtn,
					randomOneBtn, randomTwoBtn, zoneOneSelector, zoneTwoSelector, zoneOneSubSelector, zoneTwoSubSelector,
					itemScroll, helpBtn, ballImage, bottomBar, itemContainer, zoneTwoRow, multiDrawPicker, hintRow,
					scrollContainer, toolbar, nextDrawBtn, nextDrawLink, nextDrawInfo, multiDrawBtn, multiDrawLink,
					multiDrawInfo, zoneOneCount, zoneTwoCount, zoneOneSheet, zoneTwoSheet);
			bindToolbar(toolbar, 4);
			setTitle(gameInfo != null ? gameInfo.name : "");
			setToolbarLeftIcon(1);
			setToolbarStyle(null, 10);

			// A null entry gives an empty first tab; onPrepare may replace it with the restored
			// entries.
			betItems.add(new BetItem(null));

			viewHolder.toggleA.setOnClickListener(this);
			viewHolder.toggleB.setOnClickListener(this);
			viewHolder.zoneTwoSelector.setOnClickListener(this);
			viewHolder.zoneOneSelector.setOnClickListener(this);
			viewHolder.zoneOneSubSelector.setOnClickListener(this);
			viewHolder.zoneTwoSubSelector.setOnClickListener(this);
			viewHolder.multiDrawBtn.setOnClickListener(this);
			viewHolder.nextDrawBtn.setOnClickListener(this);
			viewHolder.nextDrawDateText.setOnClickListener(this);
			viewHolder.randomOneBtn.setOnClickListener(this);
			viewHolder.randomTwoBtn.setOnClickListener(this);
			viewHolder.submitBtn.setOnClickListener(this);
			viewHolder.helpBtn.setOnClickListener(this);

			// Content and bottom bar stay hidden until onPrepare has configured the sheets and
			// shows them again.
			viewHolder.scrollContainer.setVisibility(View.GONE);
			viewHolder.bottomBar.setVisibility(View.GONE);

			AppUtils.logAnalyticsProperty("系統投注_" + gameInfo.name);
			return viewHolder.root;
		}
		// Only reached after a break, so missingId holds the ID of the first view that could not
		// be found.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onCustomAction(int which) {
		// Action 10 opens the FAQ page and logs an analytics event that carries the game name.
		if (which == 10) {
			this.openLink(RefDataManager.getInstance().getFaqUrl(), getString(2131820706));
			// The shared label array is cloned so that appending the game name changes only this
			// copy and not the static array.
			String[] labelSet = (String[]) AppUtils.faqEventLabels.clone();
			labelSet[2] = labelSet[2] + this.gameInfo.name;
			AppUtils.logAnalyticsTriple(labelSet);
		}
	}

	@Override
	public final void handleResponseError(ApiResponse ar) {
		super.handleResponseError(ar);

		// Both request types are dispatched by title, ignoring case. The views are refreshed even
		// when a call fails, so the controls fall back to their unavailable state.
		if (((ApiRequest) ar.payload).title.compareToIgnoreCase("Lottery/NextDrawDateAll") == 0) {
			if (ar.isSuccess()) {
				nextDrawRecord = new BetSlip(15, ar.getJson());
				if (nextDrawRecord.countDrawDates() > 0) {
					// If the restored nextDrawIndex points at an empty date, future draw is
					// switched off and the index reset to 0 so later lookups use a valid slot.
					if (TextUtils.isEmpty(nextDrawRecord.getDrawDate(nextDrawIndex))) {
						nextDrawEnabled = false;
						nextDrawIndex = 0;
					}
				} else {
					nextDrawEnabled = false;
					nextDrawIndex = 0;
				}
			}
			updateNextDrawView(false);
		} else if (((ApiRequest) ar.payload).title.compareToIgnoreCase("Lottery/MaxMultiDraw") == 0) {
			// The success check guards only the assignment; updateMultiDrawView runs either way
			// and shows the unloaded state while maxMultiDrawInfo is null.
			if (ar.isSuccess())
				maxMultiDrawInfo = new GameRecord(9, ar.getJson());
			updateMultiDrawView(false);
		}
	}

	@Override
	public final void procOnResume() {
		super.procOnResume();

		if (!initPosted) {
			initPosted = true;
			// The first resume defers work by posting message 1 after 50 ms instead of requesting
			// data at once.
			handler.sendEmptyMessageDelayed(1, 50L);
		} else {
			// The request methods send nothing once their data is loaded, so repeated resumes only
			// retry what is still missing.
			requestNextDrawDate();
			requestMaxMultiDraw();
		}
	}

	@Override
	public final void onPrepare() {
		// Restores settings from the record being edited before any view is drawn.
		if (recordList != null) {
			int finalMultiDraw = recordList.getMultiDraw();
			// A multi-draw of 1 or less counts as off. A larger value is switched on only if it
			// appears in the game's multiDrawList, whose position becomes multiDrawIndex; for
			// example, a value of 5 in list [2, 5, 10] gives index 1.
			if (finalMultiDraw > 1) {
				ArrayList<Integer> list = gameInfo.multiDrawList;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i) == finalMultiDraw) {
						multiDrawEnabled = true;
						multiDrawIndex = i;
						updateMultiDrawView(false);
						break;
					}
				}
			}

			int finalNextDraw = recordList.getFutureDraw();
			// A negative future-draw value counts as off; otherwise it is used directly as the
			// index into the draw dates that arrive later.
			if (finalNextDraw >= 0) {
				nextDrawEnabled = true;
				nextDrawIndex = finalNextDraw;
				updateNextDrawView(false);
			}

			int entryCount = recordList.getEntryCount();
			// Restored entries replace the default empty item; with zero entries the single empty
			// item is kept.
			if (entryCount > 0) {
				betItems.clear();
				for (int i = 0; i < entryCount; i++)
					betItems.add(new BetItem(recordList.getEntry(i)));
			}
		}

		// An icon value of -1, or a null gameInfo, falls back to a default image resource.
		int iconResId = gameInfo != null ? gameInfo.iconRes : -1;
		viewHolder.ballImage.setImageResource(iconResId == -1 ? 2131231184 : iconResId);

		// The max count is set before setupNumbers so the sheet is built with the limit of the
		// current entry.
		viewHolder.zoneOneSheet.setMaxSelectedCount(getMaxNumber(currentIndex));
		viewHolder.zoneOneSheet.setupNumbers(gameInfo.type, gameInfo.getZoneOneRule(), new CallaTorValueListener(this, 2));
		// Games 2108 and 2109 lift the sheet's same-column and same-row limits and skip its
		// max-count check; getBetStatus applies their column rules instead.
		if (gameInfo.type == 2108 || gameInfo.type == 2109) {
			viewHolder.zoneOneSheet.setAllowSameColumn(true);
			viewHolder.zoneOneSheet.setAllowAllInTheSameRow(true);
			viewHolder.zoneOneSheet.setCheckMaxSelCount(false);
		}
		viewHolder.randomOneBtn.setVisibility(gameInfo.type != 2108 && gameInfo.type != 2109 ? View.VISIBLE : View.GONE);
		updateZoneOneCount();
		// A zoneTwoBase of zero or less means there is no second zone, so its sheet, row and
		// sub-selector are hidden; collectSelectedNumbers relies on that hidden state.
		if (gameInfo.zoneTwoBase > 0) {
			viewHolder.zoneTwoSheet.setMaxSelectedCount(getZoneTwoSelected(currentIndex));
			viewHolder.zoneTwoSheet.setupNumbers(gameInfo.type, gameInfo.getZoneTwoRule(), new CallaTorListener(this, 4));
			updateZoneTwoCount();
		} else {
			viewHolder.zoneTwoSubSelector.setVisibility(View.GONE);
			viewHolder.zoneTwoRow.setVisibility(View.GONE);
			viewHolder.zoneTwoSheet.setVisibility(View.GONE);
		}
		if (gameInfo.hasZoneOne()) {
			viewHolder.zoneOneSelector.setVisibility(View.VISIBLE);
			updateZoneOneHint();
		} else {
			viewHolder.zoneOneSelector.setVisibility(View.GONE);
		}
		if (gameInfo.hasZoneTwo()) {
			viewHolder.zoneTwoSelector.setVisibility(View.VISIBLE);
			updateZoneTwoHint();
		} else {
			viewHolder.zoneTwoSelector.setVisibility(View.GONE);
		}

		viewHolder.multiDrawPicker.setVisibility(View.VISIBLE);
		viewHolder.multiDrawPicker.setMaxSelectedCount(1);
		// The picker allows one selection and starts at multiDrawIndex, so a restored multi-draw
		// value is shown as selected.
		viewHolder.multiDrawPicker.setupItems(0, gameInfo.multiDrawList, multiDrawIndex, 5, new CallaTorValueListener(this, 3));

		SpannableString ss = new SpannableString(getString(2131820934));
		// Only the last four characters of the resource string become the clickable span, so the
		// text's tail has to be the link text.
		ss.setSpan(new CallaTorClickableSpan(this, 0), ss.length() - 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.multiDrawLink.setText(ss);
		viewHolder.multiDrawLink.setMovementMethod(LinkMovementMethod.getInstance());
		// Redrawn here so the multi-draw area shows its not-yet-loaded state until the server
		// response arrives.
		updateMultiDrawView(false);

		// Games without next-draw support hide the whole hint row and never request draw dates.
		if (gameInfo.nextDrawAvailable) {
			ss = new SpannableString(getString(2131820928));
			ss.setSpan(new CallaTorClickableSpan(this, 1), ss.length() - 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			viewHolder.nextDrawLink.setText(ss);
			viewHolder.nextDrawLink.setMovementMethod(LinkMovementMethod.getInstance());
			updateNextDrawView(false);
		} else {
			viewHolder.hintRow.setVisibility(View.GONE);
		}

		// Tabs are rebuilt and the current entry loaded before content is shown, and the server
		// requests go out last.
		rebuildItemViews(false);
		refreshCurrentItem();
		viewHolder.scrollContainer.setVisibility(View.VISIBLE);
		viewHolder.bottomBar.setVisibility(View.VISIBLE);
		requestNextDrawDate();
		requestMaxMultiDraw();
	}

	/**
	 * Shows the play-method name of the current entry's zoneOneIndex; it does nothing for games
	 * without a zone-one list.
	 */
	public final void updateZoneOneHint() {
		if (this.gameInfo.hasZoneOne()) {
			int index = betItems.get(currentIndex).zoneOneIndex;
			String text = ((SelectableItem) this.gameInfo.zoneOneList.get(index)).getName();
			viewHolder.zoneOneSelector.setText(text);
		}
	}

	/**
	 * Shows the multiplier name picked by the current entry's zoneTwoIndex; it does nothing for
	 * games without a zone-two list.
	 */
	public final void updateZoneTwoHint() {
		if (this.gameInfo.hasZoneTwo()) {
			int index = betItems.get(currentIndex).zoneTwoIndex;
			String text = ((SelectableItem) this.gameInfo.zoneTwoList.get(index)).getName();
			viewHolder.zoneTwoSelector.setText(text);
		}
	}

	/**
	 * Redraws the multi-draw controls from the loaded data. allowScroll is true only when the user
	 * toggles the button, so the screen scrolls just after a direct action.
	 */
	public final void updateMultiDrawView(boolean allowScroll) {
		BetSlip top = null;
		if (maxMultiDrawInfo == null) {
			viewHolder.multiDrawBtn.setEnabled(false);
			viewHolder.multiDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
			viewHolder.multiDrawLink.setVisibility(View.VISIBLE);
			viewHolder.multiDrawPicker.setVisibility(View.GONE);
			viewHolder.multiDrawInfo.setVisibility(View.GONE);
		} else {
			viewHolder.multiDrawLink.setVisibility(View.GONE);

			if (maxMultiDrawInfo.getListCount() > 0) {
				// When a future draw is picked and has a date, the limit for that date is used. In
				// every other case the first list item applies.
				if (gameInfo.nextDrawAvailable && nextDrawRecord != null && nextDrawRecord.countDrawDates() > 0 && nextDrawEnabled) {
					String drawDate = nextDrawRecord.getDrawDate(nextDrawIndex);
					if (!TextUtils.isEmpty(drawDate))
						top = maxMultiDrawInfo.findByDrawDate(drawDate);
					else
						top = maxMultiDrawInfo.getFirstListItem();
				} else {
					top = maxMultiDrawInfo.getFirstListItem();
				}
			}

			// Multi-draw is offered only when the chosen record allows more than one draw; top is
			// null when the list is empty or no record matches the date.
			if (top != null && top.getMaxMultiDraw() > 1) {
				viewHolder.multiDrawInfo.setVisibility(View.GONE);
				viewHolder.multiDrawBtn.setEnabled(true);
				if (multiDrawEnabled) {
					viewHolder.multiDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
					viewHolder.multiDrawPicker.setVisibility(View.VISIBLE);
					viewHolder.multiDrawPicker.setCurrSelIndex(multiDrawIndex);
					if (allowScroll)
						viewHolder.scrollContainer.post(new ScrollRunnable(this, 0));
				} else {
					viewHolder.multiDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
					viewHolder.multiDrawPicker.setVisibility(View.GONE);
				}
			} else {
				// The warning text depends on whether a future draw is selected. The method also
				// switches multi-draw off and resets its index, which can override a value
				// restored in onPrepare.
				String warn = nextDrawEnabled ? getString(2131820937) : getString(2131820936);
				viewHolder.multiDrawBtn.setEnabled(false);
				viewHolder.multiDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
				viewHolder.multiDrawInfo.setText(warn);
				viewHolder.multiDrawInfo.setVisibility(View.VISIBLE);
				viewHolder.multiDrawPicker.setVisibility(View.GONE);
				multiDrawEnabled = false;
				multiDrawIndex = 0;
			}
		}
	}

	/**
	 * Redraws the future-draw controls. Nothing changes for games without next-draw support, whose
	 * hint row onPrepare has already hidden.
	 */
	public final void updateNextDrawView(boolean allowScroll) {
		if (gameInfo.nextDrawAvailable) {
			// Until the draw dates arrive, the button is disabled and the link text is shown
			// instead of date details.
			if (nextDrawRecord == null) {
				viewHolder.nextDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
				viewHolder.nextDrawBtn.setEnabled(false);
				viewHolder.nextDrawLink.setVisibility(View.VISIBLE);
				viewHolder.nextDrawInfo.setVisibility(View.GONE);
				viewHolder.nextDrawDateText.setVisibility(View.GONE);
			} else {
				viewHolder.nextDrawLink.setVisibility(View.GONE);
				if (nextDrawRecord.countDrawDates() > 0) {
					String drawDate = AppUtils.formatRocDateTime(nextDrawRecord.getCurrentDraw(), 11);
					String label = String.format(Locale.getDefault(), getString(2131820930), drawDate);
					SpannableString spannable = new SpannableString(label);
					// The highlighted range uses fixed offsets into the formatted string plus the
					// length of the date, so it depends on where the format string places the
					// date.
					spannable.setSpan(new ForegroundColorSpan(getResources().getColor(2131100467, null)), 13, 19 + drawDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					viewHolder.nextDrawInfo.setText(spannable);
					viewHolder.nextDrawBtn.setEnabled(true);
					String nextDrawDate = nextDrawRecord.getDrawDate(nextDrawIndex);
					// An empty date at nextDrawIndex leaves the previous date text in place
					// instead of clearing it.
					if (!TextUtils.isEmpty(nextDrawDate))
						viewHolder.nextDrawDateText.setText(AppUtils.formatRocDateTime(nextDrawDate, 11));
					if (nextDrawEnabled) {
						viewHolder.nextDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230926, 0, 0, 0);
						viewHolder.nextDrawInfo.setVisibility(View.VISIBLE);
						viewHolder.nextDrawDateText.setVisibility(View.VISIBLE);
						if (allowScroll)
							viewHolder.scrollContainer.post(new ScrollRunnable(this, 0));
					} else {
						viewHolder.nextDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230927, 0, 0, 0);
						viewHolder.nextDrawInfo.setVisibility(View.GONE);
						viewHolder.nextDrawDateText.setVisibility(View.GONE);
					}
				} else {
					viewHolder.nextDrawBtn.setEnabled(false);
					viewHolder.nextDrawBtn.setCompoundDrawablesWithIntrinsicBounds(2131230928, 0, 0, 0);
					viewHolder.nextDrawInfo.setText(getString(2131820929));
					viewHolder.nextDrawInfo.setVisibility(View.VISIBLE);
					viewHolder.nextDrawDateText.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Rebuilds every tab. Each entry keeps its inflated view in item.request, so it is inflated
	 * once and then only rebound with its new index and highlight.
	 */
	public final void rebuildItemViews(boolean allowScroll) {
		viewHolder.itemContainer.removeAllViews();

		for (int i = 0; i < betItems.size(); i++) {
			BetItem item = betItems.get(i);
			if (item.request == null) {
				ImageLoadRequest request = ImageLoadRequest.inflate(getLayoutInflater());
				bindItemView(request, i);
				item.request = request;
			} else {
				bindItemView(item.request, i);
			}
			viewHolder.itemContainer.addView((RelativeLayout) item.request.root);
		}

		// The add tab is appended only while fewer than ten entries exist, which caps how many
		// tabs the user can add.
		if (betItems.size() < 10) {
			AddTabView addButton = AddTabView.inflate(getLayoutInflater());
			CallaTorClickListener listener = new CallaTorClickListener(this, 1);
			View addRoot = (RelativeLayout) addButton.root;
			addRoot.setOnClickListener(listener);
			viewHolder.itemContainer.addView(addRoot);
		}

		// The scroll is posted so it runs after the new tabs are laid out.
		if (allowScroll)
			handler.post(new ScrollRunnable(this, 1));
	}

	/**
	 * Labels the tab with its 1-based number and colors it according to whether it is the current
	 * entry.
	 */
	public final void bindItemView(ImageLoadRequest request, int index) {
		((TextView) request.title).setText(String.format(Locale.getDefault(), getString(2131820954), index + 1));
		int textColor = currentIndex == index ? getResources().getColor(2131100443, null) : getResources().getColor(2131100469, null);
		((TextView) request.title).setTextColor(textColor);

		// The tag stores the index plus 1000, so for example the third tab (index 2) carries 1002.
		Integer clickTag = index + 1000;
		View itemRoot = (RelativeLayout) request.root;
		itemRoot.setTag(clickTag);
		itemRoot.setOnClickListener(new CallaTorClickListener(this, 0));
	}

	/**
	 * Refreshes the zone-one sub-selector, the remaining-count hint and the random button for the
	 * current entry; it must run after any change to the sheet or the mode.
	 */
	public final void updateZoneOneCount() {
		ArrayList<SelectableItem> list = buildZoneOneOptions(currentIndex);
		int zoneOneOption = betItems.get(currentIndex).zoneOneOption;
		boolean maxOptDimmed = false;

		// The option list is non-empty only in zoneOneSelected mode with a valid range, so the
		// sub-selector appears only then; zoneOneOption must index inside that list.
		if (list.size() > 0) {
			String str = list.get(zoneOneOption).getName();
			viewHolder.zoneOneSubSelector.setText(TextUtils.isEmpty(str) ? "" : str);
			if (gameInfo.type == 5134) {
				viewHolder.zoneOneSubSelector.setLabel(getString(2131820682));
			}
			maxOptDimmed = true;
		}
		viewHolder.zoneOneSubSelector.setVisibility(maxOptDimmed ? View.VISIBLE : View.GONE);

		String hint;
		int type = gameInfo.type;
		BetItem item = betItems.get(currentIndex);
		// The hint is the count still to pick: the chosen option's size minus the numbers
		// selected. For example, option 8 with 3 numbers picked shows 5.
		if (type == 5134) {
			if (item.zoneOneSelected) {
				int remain = buildZoneOneOptions(currentIndex).get(item.zoneOneOption).getIdAsInt() - viewHolder.zoneOneSheet.getTotalSelectCount();
				hint = String.format(Locale.getDefault(), getString(2131820677), remain);
			} else {
				// In the other mode the limit is zoneOneBase - 1. Game 5134 also puts the zone-two
				// label above the count.
				int zoneOneMax = gameInfo.zoneOneBase - 1;
				String zoneTwo = getString(2131820682);
				String zoneOne = String.format(Locale.getDefault(), getString(2131820677), zoneOneMax - viewHolder.zoneOneSheet.getTotalSelectCount());
				hint = zoneTwo + "\n" + zoneOne;
			}
		} else if (type == 5118 || type == 5120 || type == 5290) {
			if (item.zoneOneSelected) {
				int remain = buildZoneOneOptions(currentIndex).get(item.zoneOneOption).getIdAsInt() - viewHolder.zoneOneSheet.getTotalSelectCount();
				hint = String.format(Locale.getDefault(), getString(2131820677), remain);
			} else {
				int remain = (gameInfo.zoneOneBase - 1) - viewHolder.zoneOneSheet.getTotalSelectCount();
				hint = String.format(Locale.getDefault(), getString(2131820677), remain);
			}
		} else if (type == 5122 || type == 1197 || type == 1121) {
			if (item.zoneOneSelected) {
				int remain = buildZoneOneOptions(currentIndex).get(item.zoneOneOption).getIdAsInt() - viewHolder.zoneOneSheet.getTotalSelectCount();
				hint = String.format(Locale.getDefault(), getString(2131820677), remain);
			} else {
				// For these games the limit comes from the chosen play method's id minus one, not
				// from zoneOneBase.
				int remain = (((SelectableItem) gameInfo.zoneOneList.get(item.zoneOneIndex)).getIdAsInt() - 1) - viewHolder.zoneOneSheet.getTotalSelectCount();
				hint = String.format(Locale.getDefault(), getString(2131820677), remain);
			}
		} else {
			// Games 2108 and 2109 show a fixed hint, and all other games show none.
			hint = type == 2108 || type == 2109 ? getString(2131820679) : null;
		}
		viewHolder.zoneOneCount.setText(hint);

		// The limit is applied again so that a mode change in the same call takes effect before
		// fullness is checked.
		viewHolder.zoneOneSheet.setMaxSelectedCount(getMaxNumber(currentIndex));
		boolean randomAvailable = viewHolder.zoneOneSheet.isSelectionFull();
		// randomOneOn follows the sheet's random picks, so it turns off once those are replaced by
		// hand; the random button is disabled when the sheet is full.
		betItems.get(currentIndex).randomOneOn = viewHolder.zoneOneSheet.getRandomSelectCount() > 0;
		viewHolder.randomOneBtn.setSelected(betItems.get(currentIndex).randomOneOn);
		viewHolder.randomOneBtn.setEnabled(!randomAvailable);
	}

	/**
	 * Zone-two counterpart of updateZoneOneCount. It returns early when there is no second zone,
	 * because the sheet is hidden then.
	 */
	public final void updateZoneTwoCount() {
		if (gameInfo.zoneTwoBase <= 0)
			return;
		ArrayList<SelectableItem> list = buildZoneTwoOptions();

		if (list.size() > 0) {
			String str = list.get(betItems.get(currentIndex).zoneTwoOption).getName();
			viewHolder.zoneTwoSubSelector.setText(TextUtils.isEmpty(str) ? "" : str);
			viewHolder.zoneTwoSubSelector.setLabel(getString(2131820683));
		}

		String hint = null;
		// Only game 5134 shows a zone-two hint, namely the size of the chosen option; other games
		// get null text.
		if (gameInfo.type == 5134) {
			int count = buildZoneTwoOptions().get(betItems.get(currentIndex).zoneTwoOption).getIdAsInt();
			hint = String.format(Locale.getDefault(), getString(2131820678), count);
		}
		viewHolder.zoneTwoCount.setText(hint);

		viewHolder.zoneTwoSheet.setMaxSelectedCount(getZoneTwoSelected(currentIndex));
		boolean randomAvailable = viewHolder.zoneTwoSheet.isSelectionFull();
		betItems.get(currentIndex).randomTwoOn = viewHolder.zoneTwoSheet.getRandomSelectCount() > 0;
		viewHolder.randomTwoBtn.setSelected(betItems.get(currentIndex).randomTwoOn);
		viewHolder.randomTwoBtn.setEnabled(!randomAvailable);
	}

	/**
	 * Returns how many zone-one numbers the entry at slotIndex must pick. The chosen option's id
	 * is used when zoneOneSelected is set; otherwise the base minus one applies. For example, a
	 * zoneOneBase of 6 gives 5.
	 */
	public final int getMaxNumber(int slotIndex) {
		int maxNum;
		int type = this.gameInfo.type;
		BetItem item = betItems.get(slotIndex);
		if (type == 5134 || type == 5118 || type == 5120 || type == 5290) {
			if (item.zoneOneSelected) {
				ArrayList<SelectableItem> list = this.buildZoneOneOptions(slotIndex);
				return list.get(item.zoneOneOption).getIdAsInt();
			}
			maxNum = gameInfo.zoneOneBase;
		} else if (type == 5122 || type == 1197 || type == 1121) {
			if (item.zoneOneSelected) {
				ArrayList<SelectableItem> list = this.buildZoneOneOptions(slotIndex);
				return list.get(item.zoneOneOption).getIdAsInt();
			}
			// For these games the base comes from the chosen play method's id, which the final
			// subtraction also lowers by one.
			maxNum = ((SelectableItem) gameInfo.zoneOneList.get(item.zoneOneIndex)).getIdAsInt();
		} else {
			// Games 2108 and 2109 use maxSelect unchanged. Every other type returns 0.
			return type == 2108 || type == 2109 ? gameInfo.maxSelect : 0;
		}

		return maxNum - 1;
	}

	/**
	 * Required zone-two count, taken from the chosen zone-two option for game 5134 only; 0 for the
	 * rest.
	 */
	public final int getZoneTwoSelected(int slotIndex) {
		int selected = 0;
		if (gameInfo.type == 5134) {
			BetItem item = betItems.get(slotIndex);
			ArrayList<SelectableItem> list = buildZoneTwoOptions();
			selected = list.get(item.zoneTwoOption).getIdAsInt();
		}
		return selected;
	}

	/**
	 * For game 5134, lists each count from zoneTwoBase + 1 to zoneTwoLimit. For example, base 1
	 * and limit 4 give ids 2, 3 and 4. Other games get an empty list.
	 */
	public final ArrayList<SelectableItem> buildZoneTwoOptions() {
		ArrayList<SelectableItem> list = new ArrayList<>();

		if (gameInfo.type == 5134) {
			int start = gameInfo.zoneTwoBase + 1;
			String sTitle;
			for (int val = start; val <= gameInfo.zoneTwoLimit; val++) {
				String id = "" + val;
				sTitle = String.format(Locale.getDefault(), getString(2131820676), val);
				list.add(new SelectableItem(id, sTitle, false));
			}
		}

		return list;
	}

	/**
	 * Options for the zoneOneSelected mode: counts from just above the base up to maxSelect. For
	 * example, base 5 and maxSelect 8 give ids 6, 7 and 8. The list is empty when that mode is off
	 * or min is not below max.
	 */
	public final ArrayList<SelectableItem> buildZoneOneOptions(int slotIndex) {
		ArrayList<SelectableItem> list = new ArrayList<>();
		BetItem item = betItems.get(slotIndex);

		if (item.zoneOneSelected) {
			int type = gameInfo.type;
			int min = 0, max = 0, val;
			if (type == 5134 || type == 5118 || type == 5120 || type == 5290) {
				min = gameInfo.zoneOneBase + 1;
				max = gameInfo.maxSelect;
			} else if (type == 5122 || type == 1197 || type == 1121) {
				// For these games the base is the chosen play method's id, so the range depends on
				// zoneOneIndex.
				min = ((SelectableItem) gameInfo.zoneOneList.get(item.zoneOneIndex)).getIdAsInt() + 1;
				max = gameInfo.maxSelect;
			}
			if (min < max) {
				// Game 5134 gets an extra entry with id 6 at index 0, which moves the numeric
				// counts to index 1 and up; refreshCurrentItem defaults new 5134 entries to option
				// 1, and getBetStatus treats option 0 separately.
				if (gameInfo.type == 5134) {
					String sTitle = getString(2131820662);
					list.add(new SelectableItem("6", sTitle, false));
				}
				String sTitle;
				for (val = min; val <= max; val++) {
					String id = "" + val;
					sTitle = String.format(Locale.getDefault(), getString(2131820676), val);
					list.add(new SelectableItem(id, sTitle, false));
				}
			}
		}

		return list;
	}

	/**
	 * Returns 0 when the entry is complete, 1 when a pick is missing or counts do not match, and 2
	 * when a 5134 entry on option 0 has fewer than two zone-two numbers. The entry's slip is read
	 * directly.
	 */
	public final int getBetStatus(int slotIndex) {
		boolean allValid = true, countValid = true;
		int type = gameInfo.type;
		BetItem item = betItems.get(slotIndex);

		// For game 2108, each of the three columns needs at least one pick and at least one column
		// needs two or more; for example, column counts 1, 2, 1 pass and 1, 1, 1 fail.
		if (type == 2108) {
			int bigs = item.slip.countZoneOneByCol(0);
			int smalls = item.slip.countZoneOneByCol(1);
			int equals = item.slip.countZoneOneByCol(2);
			allValid = (bigs > 0 && smalls > 0 && equals > 0);
			countValid = (bigs >= 2 || smalls >= 2 || equals >= 2);
		} else if (type == 2109) {
			int red = item.slip.countZoneOneByCol(0);
			int blue = item.slip.countZoneOneByCol(1);
			int mix = item.slip.countZoneOneByCol(2);
			int black = item.slip.countZoneOneByCol(3);
			allValid = (red > 0 && blue > 0 && mix > 0 && black > 0);
			countValid = (red >= 2 || blue >= 2 || mix >= 2 || black >= 2);
		} else if (type == 5134) {
			// Other games must pick exactly getMaxNumber numbers in zone one; game 5134 also needs
			// at least one zone-two number.
			allValid = item.slip.countZoneOne() == getMaxNumber(slotIndex);
			countValid = item.slip.countZoneTwo() >= 1;
		} else {
			allValid = item.slip.countZoneOne() == getMaxNumber(slotIndex);
			countValid = true;
		}

		if (!allValid || !countValid) {
			return 1;
		} else if (type == 5134 && item.zoneOneOption == 0 && item.slip.countZoneTwo() < 2) {
			return 2;
		}
		return 0;
	}

	/**
	 * Syncs the two mode toggles with the current entry and decides whether toggleB, which turns
	 * zoneOneSelected off, may be pressed.
	 */
	public final void updateSelectButtons() {
		BetItem item = betItems.get(currentIndex);
		if (item.zoneOneSelected) {
			viewHolder.toggleA.setSelected(true);
			viewHolder.toggleB.setSelected(false);
		} else {
			viewHolder.toggleA.setSelected(false);
			viewHolder.toggleB.setSelected(true);
		}

		boolean disableA;
		int type = gameInfo.type;
		if (type == 2108 || type == 2109) {
			// Games 2108 and 2109 have no second mode, so toggleB is hidden and disabled.
			viewHolder.toggleB.setVisibility(View.INVISIBLE);
			disableA = true;
		} else {
			int totalSelectCount = viewHolder.zoneOneSheet.getTotalSelectCount();
			// Upper limit of the unselected mode, regardless of the current toggle state
			int maxNum;
			if (type == 5134 || type == 5118 || type == 5120 || type == 5290) {
				maxNum = gameInfo.zoneOneBase - 1;
			} else if (type == 5122 || type == 1197 || type == 1121) {
				maxNum = ((SelectableItem) gameInfo.zoneOneList.get(item.zoneOneIndex)).getIdAsInt() - 1;
			} else {
				maxNum = type == 2108 || type == 2109 ? gameInfo.maxSelect : 0;
			}
			// toggleB is disabled once more numbers are picked than the unselected mode allows.
			// For example, with a zoneOneBase of 6 the limit is 5, so 6 picks disable it.
			disableA = totalSelectCount > maxNum;
		}
		viewHolder.toggleB.setEnabled(!disableA);
	}

	/**
	 * Builds and saves the ticket. If the user chose future or multi-draw but its server data
	 * never loaded, a dialog is shown instead and nothing is saved.
	 */
	public final void saveRecord() {
		boolean missedFutureDraw = false, missedMultiDraw = false;
		if (nextDrawRecord == null && nextDrawEnabled)
			missedFutureDraw = true;
		if (maxMultiDrawInfo == null && multiDrawEnabled)
			missedMultiDraw = true;
		String errorMsg = null;
		if (missedFutureDraw && missedMultiDraw) {
			errorMsg = getString(2131820931) + "\n" + getString(2131820938);
		} else if (missedFutureDraw) {
			errorMsg = getString(2131820931);
		} else if (missedMultiDraw) {
			errorMsg = getString(2131820938);
		}

		if (!TextUtils.isEmpty(errorMsg)) {
			// The first button's listener receives which settings were missing; the second uses
			// ClickAction 2.
			AppUtils.showDialogFull(requireActivity(), errorMsg, new DialogClickAdapter(new ResetBetOnClickListener(this, missedFutureDraw, missedMultiDraw, 0), null),
					getString(2131820578), new DialogClickAdapter(new ClickAction(2), null), getString(2131820945));
			return;
		}

		// Saving an edited record reuses its object and sets the PrefStore ready flag; a new
		// ticket is created only when none was passed in.
		if (this.recordList == null) {
			this.recordList = new LottoTicket(this.gameInfo.type);
		} else {
			PrefStore.getInstance().ready = true;
		}

		// Clear record list data first.
		JSONObject recordData = this.recordList.json;
		// The "list" key is removed before entries are added back, and entries with a null slip
		// are skipped.
		if (recordData != null)
			recordData.remove("list");

		// Setup bet items
		for (int i = 0; i < betItems.size(); i++) {
			BetSlip betRecord = betItems.get(i).slip;
			if (betRecord != null)
				recordList.addEntry(betRecord);
		}
		// When multi-draw is off, a value of 1 is stored, matching onPrepare, which treats 1 or
		// less as off.
		if (multiDrawEnabled) {
			Integer num = (Integer) this.gameInfo.multiDrawList.get(multiDrawIndex);
			recordList.put(num, "multi_draw");
		} else {
			recordList.setMultiDraw(1);
		}
		if (nextDrawEnabled) {
			// nextDrawRecord is non-null here, because the dialog check above returns when future
			// draw is on without loaded dates.
			recordList.setFutureDraw(nextDrawIndex);
			recordList.setFutureDrawStartDate(nextDrawRecord.getDrawDate(nextDrawIndex));
			BetSlip record = this.nextDrawRecord;
			if (record != null) {
				String currentDrawDate = record.getCurrentDraw();
				if (!TextUtils.isEmpty(currentDrawDate))
					recordList.setCurrentDrawDate(currentDrawDate);
			}
		} else {
			// Disabled future draw is stored as -1 with empty dates, which onPrepare reads back as
			// off.
			recordList.setFutureDraw(-1);
			recordList.setFutureDrawStartDate("");
			recordList.setCurrentDrawDate("");
		}
		AppUtils.logDebug("save record list " + this.recordList.toString());

		LogEventBuilder.getInstance().saveRecord(this.recordList);
		// The activity is finished before the detail screen is launched, so going back from the
		// details does not return to this screen.
		finishActivity();

		if (this.openRecordDetail) {
			Intent intent = new Intent(requireActivity(), RecordDetailActivity.class);
			// The detail screen receives the serialized record and opens read-only.
			intent.putExtra("BUNDLE_KEY_LOTTO_RECORD_LIST", this.recordList.toString());
			intent.putExtra("BUNDLE_KEY_EDITABLE", false);
			startActivity(intent);
		}
	}

	/**
	 * Captures only the current entry's sheets into a new BetSlip that replaces the entry's slip.
	 * It must run before switching entries or validating, or the sheet changes are lost.
	 */
	public final void collectSelectedNumbers() {
		BetSlip slip = new BetSlip(gameInfo.type);

		// Collect zone one numbers
		ArrayList<NumberItemView> selectedNumbers = viewHolder.zoneOneSheet.getAllSelectedNumView();
		JSONArray array = new JSONArray();
		for (int i = 0; i < selectedNumbers.size(); i++) {
			NumberItemView numView = selectedNumbers.get(i);
			if (this.gameInfo.type != 2108 && this.gameInfo.type != 2109) {
				array.put(new RandomSelection(numView.getRawNumber(), numView.dimmed).json);
			} else {
				// For games 2108 and 2109 the column is the view's index modulo the column count;
				// for example, with 3 columns, index 7 is in column 1.
				int zoneIndex = numView.getIndex() % viewHolder.zoneOneSheet.getColCount();
				array.put(new RandomSelection(numView.getRawNumber(), zoneIndex, numView.dimmed).json);
			}
		}
		// The zone key is written only when something is selected, so an empty zone leaves no key
		// in the slip.
		if (array.length() > 0)
			slip.putValue(array, "zone_one_number");

		// Collect zone two numbers
		if (viewHolder.zoneTwoSheet.getVisibility() == View.VISIBLE) {
			selectedNumbers = viewHolder.zoneTwoSheet.getAllSelectedNumView();
			array = new JSONArray();
			for (int i = 0; i < selectedNumbers.size(); i++) {
				NumberItemView numView = selectedNumbers.get(i);
				array.put(new RandomSelection(numView.getRawNumber(), numView.dimmed).json);
			}
			if (array.length() > 0)
				slip.putValue(array, "zone_two_number");
		}

		// Games 2108 and 2109 always use play method 1 with the multiplier from the zone-two list.
		// Other games with a zone-one list take both values from the ids chosen in the two lists.
		if (gameInfo.type == 2108 || gameInfo.type == 2109) {
			int multiplier = ((SelectableItem) gameInfo.zoneTwoList.get(betItems.get(currentIndex).zoneTwoIndex)).getIdAsInt();
			slip.setPlayMethod(1);
			slip.setMultiplier(multiplier);
		} else if (gameInfo.hasZoneOne()) {
			int playMethod = ((SelectableItem) gameInfo.zoneOneList.get(betItems.get(currentIndex).zoneOneIndex)).getIdAsInt();
			int multiplier = ((SelectableItem) gameInfo.zoneTwoList.get(betItems.get(currentIndex).zoneTwoIndex)).getIdAsInt();
			slip.setPlayMethod(playMethod);
			slip.setMultiplier(multiplier);
		}

		betItems.get(currentIndex).slip = slip;
		AppUtils.logDebug("saved record data index = " + currentIndex + ", data = " + slip.toString());
	}

	/**
	 * Sent only for games with next-draw support and only until a response has been stored, so
	 * repeated calls do not refetch.
	 */
	public final void requestNextDrawDate() {
		if (gameInfo.nextDrawAvailable && nextDrawRecord == null) {
			sendRequest(AppUtils.createPostRequest("Lottery/NextDrawDateAll", AppUtils.buildGameCodeOnlyJson(gameInfo.type), true, null));
		}
	}

	/**
	 * Sent only while no multi-draw data is stored.
	 */
	public final void requestMaxMultiDraw() {
		if (maxMultiDrawInfo == null) {
			sendRequest(AppUtils.createPostRequest("Lottery/MaxMultiDraw", AppUtils.buildGameCodeJson(gameInfo.type), true, null));
		}
	}

	/**
	 * Loads the current entry into the sheets. The sheets are cleared first so picks from the
	 * previously shown entry do not remain, and the entry's indices are rebuilt from its slip.
	 */
	public final void refreshCurrentItem() {
		BetItem item = betItems.get(currentIndex);
		boolean addButtonTapped = false;

		// The first display of an entry marks it initialized. The flag lets game 5134 default to
		// option 1 and lets the mode be set from the slip without passing validation.
		if (!item.initialized) {
			item.initialized = true;
			addButtonTapped = true;
		}

		if (addButtonTapped && gameInfo.type == 5134) {
			betItems.get(currentIndex).zoneOneOption = 1;
		}

		viewHolder.zoneOneSheet.clearSelection();
		viewHolder.zoneTwoSheet.clearSelection();

		if (item.slip != null) {
			// The mode is set from the slip's classifyPrize result (4 turns zoneOneSelected on, 5
			// turns it off, anything else keeps it), but only on first display or when the entry
			// is valid.
			if (addButtonTapped || getBetStatus(currentIndex) == 0) {
				int winningOdds = item.slip.classifyPrize(gameInfo);
				if (winningOdds == 4) {
					item.zoneOneSelected = true;
				} else if (winningOdds == 5) {
					item.zoneOneSelected = false;
				}
			}

			// The slip's play method and multiplier are matched against the list ids as text to
			// recover the indices; without a match the old index stays.
			if (gameInfo.hasZoneOne()) {
				int playMethod = item.slip.getPlayMethod();
				ArrayList<SelectableItem> list = gameInfo.zoneOneList;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getId().compareToIgnoreCase("" + playMethod) == 0) {
						item.zoneOneIndex = i;
						break;
					}
				}
			}
			if (gameInfo.hasZoneTwo()) {
				int multiplier = item.slip.getMultiplier();
				ArrayList<SelectableItem> list = gameInfo.zoneTwoList;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getId().compareToIgnoreCase("" + multiplier) == 0) {
						item.zoneTwoIndex = i;
						break;
					}
				}
			}

			// The option indices are recovered from the slip's actual counts. For example, 7
			// zone-one numbers select the option whose id is 7.
			String zoneOneCount = "" + item.slip.countZoneOne();
			ArrayList<SelectableItem> list = buildZoneOneOptions(currentIndex);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().compareToIgnoreCase(zoneOneCount) == 0) {
					item.zoneOneOption = i;
					break;
				}
			}

			String zoneTwoCount = "" + item.slip.countZoneTwo();
			list = buildZoneTwoOptions();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getId().compareToIgnoreCase(zoneTwoCount) == 0) {
					item.zoneTwoOption = i;
					break;
				}
			}

			// Update view
			ResultList numbers = item.slip.getZoneOneBets();
			if (numbers != null)
				viewHolder.zoneOneSheet.applySelection(numbers);
			numbers = item.slip.getZoneTwoBets();
			if (numbers != null)
				viewHolder.zoneTwoSheet.applySelection(numbers);
		}
		// The views are redrawn in this order so that the counts read the sheets after the
		// selection has been applied.
		updateZoneOneHint();
		updateZoneTwoHint();
		updateZoneOneCount();
		updateZoneTwoCount();
		updateSelectButtons();
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();

		if (id == R.id.zone_one_selector) {
			// The picker's listener receives the new choice; all four pickers start at the entry's
			// current index.
			ItemPickerDialog dlg = new ItemPickerDialog(requireActivity(), getString(2131820932), gameInfo.zoneOneList,
					betItems.get(currentIndex).zoneOneIndex, new CallaTorListener(this, 2));
			dlg.show();
		} else if (id == R.id.zone_two_selector) {
			ItemPickerDialog dlg = new ItemPickerDialog(requireActivity(), getString(2131820939), gameInfo.zoneTwoList,
					betItems.get(currentIndex).zoneTwoIndex, new CallaTorValueListener(this, 1));
			dlg.show();
		} else if (id == R.id.zone_one_sub_selector) {
			ArrayList<SelectableItem> list = buildZoneOneOptions(currentIndex);
			ItemPickerDialog dlg = new ItemPickerDialog(requireActivity(), getString(2131820660), list,
					betItems.get(currentIndex).zoneOneOption, new CallaTorListener(this, 0));
			dlg.show();
		} else if (id == R.id.zone_two_sub_selector) {
			ArrayList<SelectableItem> list = buildZoneTwoOptions();
			ItemPickerDialog dlg = new ItemPickerDialog(requireActivity(), getString(2131820660), list,
					betItems.get(currentIndex).zoneTwoOption, new CallaTorValueListener(this, 0));
			dlg.show();
		} else if (id == R.id.multi_draw_btn) {
			multiDrawEnabled = !multiDrawEnabled;
			// Only this path passes true, so the screen scrolls to the picker when multi-draw is
			// switched on.
			updateMultiDrawView(true);
		} else if (id == R.id.future_draw_btn) {
			nextDrawEnabled = !nextDrawEnabled;
			// The multi-draw view is redrawn first because its limit depends on the selected
			// future draw date.
			updateMultiDrawView(false);
			updateNextDrawView(true);
		} else if (id == R.id.future_draw_date) {
			// The date text is visible only when draw dates are loaded, so nextDrawRecord is set
			// whenever this view is clicked.
			ItemPickerDialog dlg = new ItemPickerDialog(requireActivity(), getString(2131820927), nextDrawRecord.getDrawDates(),
					nextDrawIndex, new CallaTorListener(this, 1));
			dlg.show();
		} else if (id == R.id.submit_btn) {
			// The current sheets are saved into their entry first so that validation sees the
			// latest picks.
			collectSelectedNumbers();
			StringBuilder sbError = new StringBuilder();
			ArrayList<Integer> status = new ArrayList<>();
			for (int i = 0; i < betItems.size(); i++) {
				status.add(getBetStatus(i));
			}

			// Check if there are some items that not qualified.
			for (int i = 0; i < status.size(); i++) {
				// All entries with status 1 are listed with 1-based numbers separated by commas,
				// then a suffix text follows; this check runs before the one for status 2.
				if (status.get(i) == 1) {
					if (sbError.length() > 0)
						sbError.append(",");
					sbError.append(String.format(Locale.getDefault(), getString(2131820681), i + 1));
				}
			}
			if (sbError.length() > 0) {
				sbError.append(getString(2131820666));
				AppUtils.showMessageDialog(requireActivity(), sbError.toString());
				return;
			}
			sbError = new StringBuilder();
			for (int i = 0; i < status.size(); i++) {
				if (status.get(i) == 2) {
					if (sbError.length() > 0)
						sbError.append(",");
					sbError.append(String.format(Locale.getDefault(), getString(2131820681), i + 1));
				}
			}
			if (sbError.length() > 0) {
				sbError.append(getString(2131820667));
				AppUtils.showMessageDialog(requireActivity(), sbError.toString());
				return;
			}
			sbError = new StringBuilder();
			for (int i = 0; i < status.size(); i++) {
				if (status.get(i) == 3) {
					if (sbError.length() > 0)
						sbError.append(",");
					sbError.append(String.format(Locale.getDefault(), getString(2131820681), i + 1));
				}
			}
			if (sbError.length() > 0) {
				sbError.append(getString(2131820668));
				AppUtils.showMessageDialog(requireActivity(), sbError.toString());
				return;
			}

			this.saveRecord();

			String[] labels = (String[]) AppUtils.submitEventLabels.clone();
			labels[2] = labels[2] + this.gameInfo.name;
			AppUtils.logAnalyticsTriple(labels);
		} else if (id == R.id.toggle_a) {
			// Switching mode changes the pick limits, so both counts and the toggle states are
			// recomputed.
			betItems.get(currentIndex).zoneOneSelected = true;
			updateZoneOneCount();
			updateZoneTwoCount();
			updateSelectButtons();
		} else if (id == R.id.toggle_b) {
			betItems.get(currentIndex).zoneOneSelected = false;
			updateZoneOneCount();
			updateZoneTwoCount();
			updateSelectButtons();
		} else if (id == R.id.random_one_btn) {
			betItems.get(currentIndex).randomOneOn = true;
			// The random selection fills the sheet, and the count update then sets randomOneOn
			// from the sheet's own random count.
			viewHolder.zoneOneSheet.randomSelect();
			updateZoneOneCount();
			updateSelectButtons();
		} else if (id == R.id.random_two_btn) {
			betItems.get(currentIndex).randomTwoOn = true;
			viewHolder.zoneTwoSheet.randomSelect();
			updateSelectButtons();
			updateZoneTwoCount();
		} else if (id == R.id.help_btn) {
			// The help dialog's positive button goes to CallaTorListener mode 3, and its negative
			// button uses the inherited negativeCallback.
			AppUtils.showDialogWithButtons(requireActivity(), getString(2131820669),
					new DialogClickAdapter(new CallaTorListener(this, 3), null), negativeCallback);
		}
	}
}
