/*
 * Shows one event's attendance records page by page, optionally limited to a start and end date.
 * onCreateView binds the required views and hides three record lists. The first resume and a valid
 * query both call loadEventRecords, which sends an Event/EventRecordLog request for 50 records.
 * Responses come back through handleResponseError, which stores the first page or appends later
 * pages into eventRecordPage's JSON, asks Home/ScratchVolDetail for the distinct vol values, and
 * calls updateListVisibility to show the list chosen by attendType.
 */
package com.midero.newmobileselect.ui.event;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ui.AttendanceAdapter;
import app.event.ui.AttendanceCallbacks;
import app.event.ui.ScrollSyncListener;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomSelectItemBtn;

import databinding.FragmentMoreBinding;

import app.dispatch.TaggedDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import model.ApiRequest;
import app.lottery.model.GameRecord;
import app.lottery.model.ResultList;
import app.lottery.model.VolumeInfo2;

import api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import app.picker.PickerDialog;

import recycler.RecyclerUtils;

import app.core.LoginSession;

import app.net.AppUtils;
import app.net.DialogClickAdapter;

import views.ViewFinder;

public class EventAttendanceFragment extends BaseFragment {

	/**
	 * Set only when every required view is found; the other methods use it without a null check,
	 * so they rely on onCreateView having bound it.
	 */
	public FragmentMoreBinding viewBinding = null;

	/**
	 * Built with modes 0, 1 and 2; only the adapter whose list attendType selects gets refreshed.
	 */
	public AttendanceAdapter typeOneAdapter = null;
	public AttendanceAdapter typeDefaultAdapter = null;
	public AttendanceAdapter typeTwoAdapter = null;

	/**
	 * Sent as the request's eventId; it is "" when the arguments lack it and stays null when there
	 * are no arguments.
	 */
	public String eventId = null;
	/**
	 * Both stay null until picked; a null date is left out of the request, and the query button
	 * will not load until both are set.
	 */
	public Calendar startDate = null;
	public Calendar endDate = null;
	/**
	 * All pages merged so far, kept as the first page's JSON with later list entries appended;
	 * null means nothing is loaded and makes the next request ask for page 0.
	 */
	public GameRecord eventRecordPage = null;
	/**
	 * A reset does not clear this, so the detail request is only sent while no detail response has
	 * been stored.
	 */
	public ResultList scratchDetail = null;
	// 1 while an Event/EventRecordLog request is pending
	public int loadingState = 0;
	// Set when a reset load is asked for while a request is pending
	private boolean reloadPending = false;
	/**
	 * Makes only the first resume load records; later resumes keep what is already shown.
	 */
	public boolean firstLoadDone = false;

	public final ScrollSyncListener scrollListener = new ScrollSyncListener(0, this);

	@Override
	public final void procOnResume() {
		super.procOnResume();

		if (!firstLoadDone) {
			firstLoadDone = true;
			loadEventRecords(false);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());
		if (savedInstanceState != null) {
			return null;
		}

		BaseBundle bundle = getArguments();
		if (bundle != null) {
			eventId = bundle.getString("BUNDLE_KEY_EVENT_ID", "");
		}

		View view = inflater.inflate(2131492927, container, false);
		int missingId;
		// Each required child view is looked up in turn; the first missing one is reported below.
		bind: {
			missingId = R.id.btnEndDate;
			CustomSelectItemBtn endDateButton = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, missingId);
			if (endDateButton == null) {
				break bind;
			}
			missingId = R.id.btnStartDate;
			CustomSelectItemBtn startDateButton = (CustomSelectItemBtn) ViewFinder.findChildViewById(view, missingId);
			if (startDateButton == null) {
				break bind;
			}
			missingId = R.id.btnQuery;
			ImageView queryButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
			if (queryButton == null) {
				break bind;
			}
			// Found only to confirm the layout has it; this and the other unkept lookups are not
			// passed to the binding.
			missingId = 2131296772;
			if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = 2131296930;
			if ((RelativeLayout) ViewFinder.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = 2131296973;
			if ((RelativeLayout) ViewFinder.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = 2131297003;
			RecyclerView typeOneList = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
			if (typeOneList == null) {
				break bind;
			}
			missingId = 2131297009;
			RecyclerView typeDefaultList = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
			if (typeDefaultList == null) {
				break bind;
			}
			missingId = 2131297011;
			RecyclerView typeTwoList = (RecyclerView) ViewFinder.findChildViewById(view, missingId);
			if (typeTwoList == null) {
				break bind;
			}
			missingId = 2131297138;
			Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, missingId);
			if (toolbar == null) {
				break bind;
			}
			missingId = 2131297181;
			if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) {
				break bind;
			}
			missingId = 2131297224;
			TextView totalText = (TextView) ViewFinder.findChildViewById(view, missingId);
			if (totalText == null) {
				break bind;
			}
			missingId = 2131297266;
			TextView emptyText = (TextView) ViewFinder.findChildViewById(view, missingId);
			if (emptyText == null) {
				break bind;
			}
			missingId = 2131297350;
			if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) {
				break bind;
			}

			// Reached only when every lookup succeeded; the binding keeps the root and the nine
			// views used later.
			viewBinding = new FragmentMoreBinding((RelativeLayout) view, endDateButton, startDateButton, queryButton,
					typeOneList, typeDefaultList, typeTwoList, toolbar, totalText, emptyText);
			bindToolbar(toolbar, 6);
			setTitle(getString(R.string.text_accumulate_point1));
			setToolbarLeftIcon(1);

			((CustomSelectItemBtn) viewBinding.startDateButton).setOnClickListener(this);
			((CustomSelectItemBtn) viewBinding.endDateButton).setOnClickListener(this);
			((ImageView) viewBinding.queryButton).setOnClickListener(this);

			typeOneAdapter = new AttendanceAdapter(this, 0);
			typeDefaultAdapter = new AttendanceAdapter(this, 1);
			typeTwoAdapter = new AttendanceAdapter(this, 2);

			RecyclerUtils.applyLayoutManager(1, (RecyclerView) viewBinding.typeOneList);
			((RecyclerView) viewBinding.typeOneList).setHasFixedSize(false);
			((RecyclerView) viewBinding.typeOneList).setAdapter(typeOneAdapter);

			RecyclerUtils.applyLayoutManager(1, (RecyclerView) viewBinding.typeDefaultList);
			((RecyclerView) viewBinding.typeDefaultList).setHasFixedSize(false);
			((RecyclerView) viewBinding.typeDefaultList).setAdapter(typeDefaultAdapter);

			RecyclerUtils.applyLayoutManager(1, (RecyclerView) viewBinding.typeTwoList);
			((RecyclerView) viewBinding.typeTwoList).setHasFixedSize(false);
			((RecyclerView) viewBinding.typeTwoList).setAdapter(typeTwoAdapter);

			((RecyclerView) viewBinding.typeOneList).setVisibility(View.GONE);
			((RecyclerView) viewBinding.typeOneList).addOnScrollListener(scrollListener);

			((RecyclerView) viewBinding.typeTwoList).setVisibility(View.GONE);
			((RecyclerView) viewBinding.typeTwoList).addOnScrollListener(scrollListener);

			((RecyclerView) viewBinding.typeDefaultList).setVisibility(View.GONE);
			((RecyclerView) viewBinding.typeDefaultList).addOnScrollListener(scrollListener);

			((TextView) viewBinding.totalText).setText("");
			((TextView) viewBinding.emptyText).setVisibility(View.GONE);

			// All three lists and the empty text start hidden and the total text blank, so nothing
			// shows until updateListVisibility has a page.
			return (RelativeLayout) viewBinding.root;
		}
		// Reached only through a break, with missingId still holding the ID that was not found.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Requests page 0 when reset is true or nothing is loaded yet, and otherwise the next page.
	 * A reset asked for while a request is pending runs once that response comes back. Otherwise
	 * does nothing while a request is pending or once every record is in.
	 */
	public final void loadEventRecords(boolean reset) {
		// A reset while a request is pending only sets reloadPending and leaves eventRecordPage
		// alone; handleResponseError replays the reset after that response has been merged.
		if (reset) {
			if (loadingState == 1) {
				reloadPending = true;
				return;
			}
			// Clearing the page makes the request below ask for page 0 and makes its response
			// replace the stored page rather than append to it.
			eventRecordPage = null;
		}

		// Only request the next page while the previous page came back full.
		if (eventRecordPage != null) {
			// Example with getTotal 120: a count of 50 or 100 passes both checks and fetches
			// another page, while 120 stops, since 120 % 50 is 20 and 120 is not below the total.
			if (((eventRecordPage.getItemCount() % 50) != 0) || (eventRecordPage.getItemCount() >= eventRecordPage.getTotal())) {
				return;
			}
		}

		// Non-reset calls are dropped outright while a request is pending; they are not queued.
		if (loadingState == 1) {
			return;
		}

		// Cleared in handleResponseError when an Event/EventRecordLog response arrives.
		loadingState = 1;

		boolean firstLoad = (eventRecordPage == null);
		// The next index is the stored page index plus one; handleResponseError bumps that stored
		// index after each appended page, so requests go 0, 1, 2 and on.
		int pageIndex = (eventRecordPage == null) ? 0 : (eventRecordPage.getPageIndex() + 1);
		// A null date stays null here and is skipped below, so the request then has no startDate
		// or endDate key.
		String startDateStr = (startDate != null) ? AppUtils.formatDate(startDate, 12) : null;
		String endDateStr = (endDate != null) ? AppUtils.formatDate(endDate, 12) : null;
		String eventIdStr = eventId;

		JSONObject json = new JSONObject();
		try {
			json.put("eventId", eventIdStr);
			json.put("pageIndex", pageIndex);
			json.put("pageSize", 50);
			if (!TextUtils.isEmpty(startDateStr)) {
				json.put("startDate", startDateStr);
			}
			if (!TextUtils.isEmpty(endDateStr)) {
				json.put("endDate", endDateStr);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		sendRequest(AppUtils.createGetRequest("Event/EventRecordLog", json, firstLoad, null));
	}

	/**
	 * Shows the empty text when getTotal is 0, otherwise the total and the list chosen by the
	 * page's attendType, refreshing that list's adapter; does nothing until a first page is
	 * stored.
	 */
	public final void updateListVisibility() {
		if (eventRecordPage == null) {
			return;
		}

		if (eventRecordPage.getTotal() == 0) {
			((TextView) viewBinding.totalText).setText("");
			((TextView) viewBinding.emptyText).setVisibility(View.VISIBLE);

			((RecyclerView) viewBinding.typeOneList).setVisibility(View.GONE);
			((RecyclerView) viewBinding.typeTwoList).setVisibility(View.GONE);
			((RecyclerView) viewBinding.typeDefaultList).setVisibility(View.GONE);
		} else {
			// R.string.text_accumulate_total is used as a format string with the total as its one
			// argument, in the default locale.
			String volumePoint = String.format(Locale.getDefault(), getString(R.string.text_accumulate_total), eventRecordPage.getTotal());
			((TextView) viewBinding.totalText).setText(volumePoint);
			((TextView) viewBinding.emptyText).setVisibility(View.GONE);

			// -1 stands for a missing or null attendType and falls to the default list, as does
			// any value other than 1 or 2.
			int type = -1;
			JSONObject json = eventRecordPage.json;
			if (json != null) {
				if (!json.isNull("attendType")) {
					type = json.optInt("attendType");
				}
			}

			// Example: attendType 1 shows typeOneList and refreshes typeOneAdapter, 2 shows
			// typeTwoList, and 0 or -1 shows typeDefaultList.
			if (type == 1) {
				((RecyclerView) viewBinding.typeOneList).setVisibility(View.VISIBLE);
				typeOneAdapter.notifyDataSetChanged();
			} else if (type == 2) {
				((RecyclerView) viewBinding.typeTwoList).setVisibility(View.VISIBLE);
				typeTwoAdapter.notifyDataSetChanged();
			} else {
				((RecyclerView) viewBinding.typeDefaultList).setVisibility(View.VISIBLE);
				typeDefaultAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		// Seeded with the current endDate; this method never sets endDate itself, and the picker
		// gets the TaggedDispatcher as its callback.
		if (id == R.id.btnEndDate) {
			PickerDialog pickerDialog = new PickerDialog(requireActivity(),
					getString(R.string.msg_attendance_date2_tips),
					endDate, null, Calendar.getInstance(),
					new TaggedDispatcher(16, this));
			pickerDialog.show();
		} else if (id == R.id.btnStartDate) {
			PickerDialog pickerDialog = new PickerDialog(requireActivity(),
					getString(R.string.msg_attendance_date1_tips),
					startDate, null, Calendar.getInstance(),
					new AttendanceCallbacks(this));
			pickerDialog.show();
		} else if (id == R.id.btnQuery) {
			// Checks run in order and the first failure shows its message and stops: start
			// missing, end missing, start after end, then more than 14 days by
			// AppUtils.daysBetween, so exactly 14 passes.
			if (startDate == null) {
				AppUtils.showMessageDialog(requireActivity(), getString(R.string.msg_attendance_date1_error_empty));
			} else if (endDate == null) {
				AppUtils.showMessageDialog(requireActivity(), getString(R.string.msg_attendance_date2_error_empty));
			} else if (startDate.after(endDate)) {
				AppUtils.showMessageDialog(requireActivity(), getString(R.string.msg_attendance_date_error_date12_check));
			} else if (AppUtils.daysBetween(startDate, endDate) > 14) {
				AppUtils.showMessageDialog(requireActivity(), getString(R.string.msg_attendance_date_error_date_range2));
			} else {
				// A valid query resets to page 0 with the new dates, or defers that reset while a
				// request is pending.
				loadEventRecords(true);
			}
		}
	}

	/**
	 * Handles the API responses passed in, choosing a branch by request title compared without
	 * case; super sees each response first.
	 */
	@Override
	public final void handleResponseError(ApiResponse response) {
		super.handleResponseError(response);

		if (((ApiRequest) response.request).title.compareToIgnoreCase("Event/EventRecordLog") == 0) {
			// A processing response shows a progress dialog using the response data as its
			// message.
			if (response.isProcessing()) {
				showProgressDialog((String) response.data);
			} else {
				// An expired login logs out of LoginSession and shows the response message in an
				// alert wired to AttendanceCallbacks.
				if (response.isLoginExpired()) {
					LoginSession.getInstance().logout();

					FragmentActivity activity = requireActivity();
					String msg = (String) response.data;
					AttendanceCallbacks callbacks = new AttendanceCallbacks(this);
					AppUtils.showAlertDialog(activity,
							msg, new DialogClickAdapter(callbacks, null));
				} else if (!response.isSuccess()) {
					AppUtils.showMessageDialog(requireActivity(), (String) response.data);
				} else {
					// A null page means this is page 0 or the first response after a reset, so the
					// whole data JSON becomes the stored page.
					if (eventRecordPage == null) {
						JSONObject json = response.getDataJson();
						eventRecordPage = new GameRecord(7);
						eventRecordPage.json = json;
						AppUtils.logDebug(
							"page index = " + eventRecordPage.getPageIndex() +
							", curr log cnt = " + eventRecordPage.getItemCount() +
							", total log cnt = " + eventRecordPage.getTotal()
						);
					} else {
						// For later pages each object in the response's list is passed through
						// VolumeInfo2 and its json appended to the stored list; non-object entries
						// are skipped and the response's other keys are ignored.
						JSONObject json = response.getDataJson();
						JSONArray list = null;
						if ((json != null) && (!json.isNull("list"))) {
							JSONArray jsonArray = json.optJSONArray("list");
							if (jsonArray != null) {
								list = new JSONArray();
								for (int i = 0; i < jsonArray.length(); ++i) {
									JSONObject obj = jsonArray.optJSONObject(i);
									if (obj != null) {
										list.put(new VolumeInfo2(obj).json);
									}
								}
							}
						}

						if ((list != null) && (list.length() > 0)) {
							JSONArray jsonArray = eventRecordPage.json.optJSONArray("list");
							for (int i = 0; i < list.length(); ++i) {
								jsonArray.put(list.opt(i));
							}
						}

						// The stored index is bumped by one rather than read from the response,
						// which keeps loadEventRecords asking for the next index.
						int pageIndex = eventRecordPage.getPageIndex() + 1;
						try {
							eventRecordPage.json.put("pageIndex", pageIndex);
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						AppUtils.logDebug(
							"page index = " + eventRecordPage.getPageIndex() +
							", curr log cnt = " + eventRecordPage.getItemCount() +
							", total log cnt = " + eventRecordPage.getTotal()
						);
					}

					// Collects the distinct vol values of the stored page's scratchInfo in
					// first-seen order, e.g. entries with vol "A", "B", "A" give ["A", "B"]; an
					// entry without vol adds null once.
					if (scratchDetail == null) {
						if (eventRecordPage != null) {
							ArrayList<String> volNumbers = null;
							JSONObject json = eventRecordPage.json;
							if ((json != null) && !json.isNull("scratchInfo")) {
								JSONArray jsonArray = json.optJSONArray("scratchInfo");
								if ((jsonArray != null) && (jsonArray.length() != 0)) {
									ArrayList<String> arrayList = new ArrayList<>();
									volNumbers = new ArrayList<>();
									for (int i = 0; i < jsonArray.length(); ++i) {
										json = jsonArray.optJSONObject(i);
										if (json != null) {
											String volNum = null;
											if (!json.isNull("vol")) {
												volNum = json.optString("vol");
											}

											if (!arrayList.contains(volNum)) {
												volNumbers.add(volNum);
												arrayList.add(volNum);
											}
										}
									}
								}
							}

							// Sent only when at least one vol was found; the check repeats after
							// each successful page until a detail response is stored.
							if ((volNumbers != null) && (volNumbers.size() > 0)) {
								JSONObject json2 = new JSONObject();
								try {
									json2.put("vol", new JSONArray(volNumbers));
								} catch (Exception ex) {
									ex.printStackTrace();
								}

								sendRequest(AppUtils.createGetRequest(
									"Home/ScratchVolDetail", json2, true, null));
							}
						}
					}

					// Runs after each successful page, so the total and the shown list refresh as
					// pages arrive.
					updateListVisibility();
				}
			}

			loadingState = 0;
			if (reloadPending) {
				reloadPending = false;
				// A deferred reset is dropped, not replayed, when the response was a processing
				// one or a login expiry.
				if (!response.isProcessing() && !response.isLoginExpired()) {
					loadEventRecords(true);
				}
			}
		} else if (((ApiRequest) response.request).title.compareToIgnoreCase("Home/ScratchVolDetail") == 0) {
			// Only a successful detail response is stored and refreshes the list; failures get no
			// handling beyond super.
			if (response.isSuccess()) {
				JSONObject json = response.getDataJson();
				scratchDetail = new ResultList(12, json);
				updateListVisibility();
			}
		}
	}

}
