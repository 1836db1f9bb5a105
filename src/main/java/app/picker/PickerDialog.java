/*
 * Two dialogs behind one class, chosen by kind: kind 0 is a date picker and kind 1 is a
 * drag-to-reorder editor for the home menu. The shared Object fields change type with kind. In
 * date mode they hold the title string, a DateSelectListener and the current, minimum and maximum
 * Calendars. In list mode they hold the adapter, the selected and other NavLink lists and a
 * FreeBetItem listener. onCreate builds the matching layout and onClick handles its buttons. In
 * date mode DateChangedListener mutates the Calendar; in list mode the done button saves the new
 * order through HomeMenuManager and refreshes the home page.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.PictureViewBinding;
import holder.PagerHolder;
import app.home.listeners.ClickHandler;
import app.home.listeners.FreeBetItem;
import app.home.listeners.OrderListAdapter;
import app.home.listeners.TaggedCallback;
import app.lottery.model.NavLink;
import app.lottery.model.ResultList;
import app.sellatix.MultiTypeAdapter;
import app.ui.ListenerAdapter;
import views.ViewFinder;

import app.home.HomeMenuManager;
import com.midero.newmobileselect.ui.home.home.HomeFragment;
import com.midero.realtimeblurview.RealtimeBlurView;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PickerDialog extends Dialog implements View.OnClickListener {

	/** 0: 日期選擇，其他: 排序清單 */
	public final int kind;

	/** 標題 */
	public Object title = null;// 從Constructor傳入的標題字串，初始為null
	/** 畫面綁定類別 */
	public Object binding = null;
	/** Listener */
	public Object listener = null;
	/** 日曆；排序清單時為adapter */
	public Object dateOrAdapter = null; // 使用者選定的日期，由外部傳入並於OK時回傳
	/** 最大日曆；排序清單時為未選項目 */
	public Object maxOrOthers = null;
	/** 最小日曆；排序清單時為已選項目 */
	public Object minOrSelected = null;

	/**
	 * 建構子
	 *
	 * @param activity  指定activity
	 * @param title     指定標題
	 * @param initDate  指定初始日期
	 * @param minDate   指定最小日期
	 * @param maxDate   指定最大日期
	 * @param listener  指定dateselect listener
	 */
	public PickerDialog(final FragmentActivity activity, final String title,
	                    final Calendar initDate, final Calendar minDate, final Calendar maxDate, final DateSelectListener listener) {
		super(activity, 2131886370);
		kind = 0;

		// In date mode back presses and outside taps can't dismiss the dialog; only the cancel and
		// confirm buttons do.
		setCancelable(false);

		// Set up variables
		this.title = title;
		// The caller's Calendar object itself is stored, so the user's scrolling changes it
		// directly and onDatePicked receives that same object. A null value is replaced by the
		// current time in onCreate.
		this.dateOrAdapter = initDate;
		this.minOrSelected = minDate;
		this.maxOrOthers = maxDate;
		this.listener = listener;
	}

	/**
	 * 排序清單用的建構子
	 *
	 * @param context    指定context
	 * @param themeResId 指定theme
	 */
	public PickerDialog(final Context context, final int themeResId) {
		super(context, themeResId);
		// List mode leaves listener, minOrSelected and maxOrOthers null. onCreate adds to both
		// lists and onClick reads them, so the caller must assign both ArrayLists before the
		// dialog is shown. The listener may stay null; the home page is then simply not refreshed.
		kind = 1;
	}

	/**
	 * 當使用者點選按鈕時call
	 *
	 * @see android.view.View.OnClickListener
	 */
	@Override
	public final void onClick(final View v) {
		switch (kind) {
			case 0: {
				final int id = v.getId();
				DateSelectListener dateselectlistener = (DateSelectListener) this.listener;

				// Confirm dismisses, then passes on the Calendar holding the last date scrolled
				// to. Cancel dismisses without a callback.
				if (id == 2131296373) {
					dismiss();
					if (dateselectlistener != null) {
						dateselectlistener.onDatePicked((Calendar) dateOrAdapter);
					}
				}
				else if (id == 2131296366) {
					dismiss();
				}
				return;
			}
			default:
				// Only the done view is handled; other ids do nothing.
				if (v.getId() == 2131297339) {
					// Collect selected items first, then the others
					ResultList order = new ResultList(0);
					// The order is rebuilt from scratch: selected items first in list order, then
					// the others. For example, selected [A, B] and others [C] are saved as A, B,
					// C.
					for (int i = 0; i < ((ArrayList) minOrSelected).size(); i++) {
						NavLink item = (NavLink) ((ArrayList) minOrSelected).get(i);
						order.list.put(item.json);
					}
					for (int i = 0; i < ((ArrayList) maxOrOthers).size(); i++) {
						NavLink item = (NavLink) ((ArrayList) maxOrOthers).get(i);
						order.list.put(item.json);
					}
					// The new order replaces the manager's stored list before saving, so the
					// refresh below reads the order just saved.
					HomeMenuManager store = HomeMenuManager.getInstance();
					store.first = order;
					store.saveMenu();

					// Notify home page
					FreeBetItem delegate = (FreeBetItem) this.listener;
					if (delegate != null) {
						// The listener's target must be a ClickHandler whose owner pairs the home
						// fragment with its adapter. The fragment gets a new ResultList built from
						// the stored list's string form rather than the stored object, and then
						// the adapter redraws.
						HomeMenuManager holder = ((ClickHandler) delegate.target).owner;
						HomeMenuManager current = HomeMenuManager.getInstance();
						ResultList copy = new ResultList(((ResultList) current.first).toString());
						((HomeFragment) holder.first).appMenuItems = copy;
						((MultiTypeAdapter) holder.second).notifyDataSetChanged();
					}
					// Dismissing comes last, after saving and refreshing.
					dismiss();
					return;
				}
				return;
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		switch (kind) {
			case 0: {
				super.onCreate(savedInstanceState);

				// inflate view
				View view = getLayoutInflater().inflate(2131492912, null, false);
				// bind UI to the view
				int id = 2131296366;
				// id names the child being checked, so the exception reports the first missing
				// view.
				Button cancelButton = (Button) ViewFinder.findChild(view, 2131296366);
				if (cancelButton != null) {
					id = 2131296373;
					Button confirmButton = (Button) ViewFinder.findChild(view, 2131296373);
					if (confirmButton != null) {
						id = 2131296486;
						DatePicker picker = (DatePicker) ViewFinder.findChild(view, 2131296486);
						if (picker != null) {
							id = 2131296926;
							if ((RelativeLayout) ViewFinder.findChild(view, 2131296926) != null) {
								id = 2131297353;
								TextView titleView = (TextView) ViewFinder.findChild(view, 2131297353);
								if (titleView != null) {
									RelativeLayout root = (RelativeLayout) view;
									// binding is a PagerHolder in this mode and a
									// PictureViewBinding in list mode; the later casts depend on
									// that.
									binding = new PagerHolder(root, cancelButton, confirmButton, picker, titleView, 27);
									// set dialog's content view
									setContentView(root);

									// Set up a frame for the dialog
									final Window dialogWindow = getWindow();
									// Anchors the window at the top centre, then setLayout(-1, -1)
									// makes it MATCH_PARENT in width and height.
									final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
									lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
									dialogWindow.setAttributes(lp);
									// The steps below use a null starting date as now, apply the
									// max and min dates only when they were given, and then init
									// registers DateChangedListener so every scroll updates
									// dateOrAdapter.
									dialogWindow.setLayout(-1, -1);

									// Display title
									if (TextUtils.isEmpty((String) title) == false) {
										((TextView) ((PagerHolder) binding).title).setText((String) title);
									}

									// date
									if ((Calendar) dateOrAdapter == null) {dateOrAdapter = Calendar.getInstance();}

									// maxDate
									if ((Calendar) maxOrOthers != null) {
										((DatePicker) ((PagerHolder) binding).picker).setMaxDate(((Calendar) maxOrOthers).getTimeInMillis());
									}

									// minDate
									if ((Calendar) minOrSelected != null) {
										((DatePicker) ((PagerHolder) binding).picker).setMinDate(((Calendar) minOrSelected).getTimeInMillis());
									}

									// Set up date picker
									Calendar date = (Calendar) dateOrAdapter;
									((DatePicker) ((PagerHolder) binding).picker).init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), new DateChangedListener(this));

									// Set up handlers
									((Button) ((PagerHolder) binding).cancelButton).setOnClickListener(this);
									((Button) ((PagerHolder) binding).confirmButton).setOnClickListener(this);
									return;
								}
							}
						}
					}
				}
				String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
				throw new NullPointerException(message);
			}
			default: {
				super.onCreate(savedInstanceState);

				// inflate view
				View view = getLayoutInflater().inflate(2131492915, null, false);
				// bind UI to the view
				int id = 2131296510;
				// The same first-missing-child reporting applies to the list layout.
				DragListView dragListView = (DragListView) ViewFinder.findChild(view, 2131296510);
				if (dragListView != null) {
					id = 2131296705;
					if ((ImageView) ViewFinder.findChild(view, 2131296705) != null) {
						id = 2131296906;
						if ((RealtimeBlurView) ViewFinder.findChild(view, 2131296906) != null) {
							id = 2131296969;
							if ((RelativeLayout) ViewFinder.findChild(view, 2131296969) != null) {
								id = 2131297295;
								if ((TextView) ViewFinder.findChild(view, 2131297295) != null) {
									id = 2131297339;
									TextView doneView = (TextView) ViewFinder.findChild(view, 2131297339);
									if (doneView != null) {
										RelativeLayout root = (RelativeLayout) view;
										// Only the drag list and the done view are kept in the
										// binding; the other children are only checked for
										// presence.
										binding = new PictureViewBinding(root, dragListView, doneView, 8);
										// set dialog's content view
										setContentView(root);

										// Set up a frame for the dialog
										final Window dialogWindow = getWindow();
										final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
										lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
										dialogWindow.setAttributes(lp);
										dialogWindow.setLayout(-1, -1);

										((TextView) ((PictureViewBinding) binding).secondChild).setOnClickListener(this);

										// Split the stored items into selected and others
										String stored = ((ResultList) HomeMenuManager.getInstance().first).toString();
										// Works on a new ResultList built from the stored list's
										// string form, so splitting it doesn't touch the stored
										// object.
										ResultList list = new ResultList(stored);
										JSONArray array = list.list;
										// A null JSON array counts as zero items.
										int count = array == null ? 0 : array.length();
										for (int i = 0; i < count; i++) {
											NavLink item = list.getLink(i);
											JSONObject json = item.json;
											// Only a present, non-null, true "selected" flag sends
											// an item to the selected list; a missing or false
											// flag, or null JSON, sends it to the others. For
											// example, flags true, absent and false give one
											// selected item and two others.
											if (json != null && !json.isNull("selected") && json.optBoolean("selected")) {
												((ArrayList) minOrSelected).add(item);
											}
											else {
												((ArrayList) maxOrOthers).add(item);
											}
										}

										// Set up the drag list
										this.dateOrAdapter = new OrderListAdapter(this);
										((DragListView) ((PictureViewBinding) binding).firstChild).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
										// The list uses a vertical, non-reversed
										// LinearLayoutManager (orientation 1), set on the line
										// above.
										DragListView listView = (DragListView) ((PictureViewBinding) binding).firstChild;
										OrderListAdapter adapter = (OrderListAdapter) this.dateOrAdapter;
										// The adapter is attached directly to the drag list's
										// inner RecyclerView, which is marked as not fixed-size.
										listView.mRecyclerView.setHasFixedSize(false);
										listView.mRecyclerView.setAdapter(adapter);
										adapter.startCallback = new ListenerAdapter(23, listView);
										((DragListView) ((PictureViewBinding) binding).firstChild).setCanDragHorizontally(false);
										((DragListView) ((PictureViewBinding) binding).firstChild).setDragListListener(new TaggedCallback(2, this));
										((DragListView) ((PictureViewBinding) binding).firstChild).setDragListCallback(new TaggedCallback(3, this));
										return;
									}
								}
							}
						}
					}
				}
				String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
				throw new NullPointerException(message);
			}
		}
	}

}
