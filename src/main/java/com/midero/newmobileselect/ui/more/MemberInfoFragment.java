/*
 * Shows and edits the logged-in member's profile. On resume it requests the profile from the
 * "Member/Profile" action; handleResponseError stores the reply in profile, and fillForm copies it
 * into the views. The fields city, region, gender and birthday hold the current selections, which
 * onClick and the picker dialogs change; the dialog listeners are given this fragment. The save
 * branch of onClick validates those selections and sends an update to the same action.
 * onCreateView must succeed first, because every other method reaches the views through binding;
 * after a successful update the session's login info gets status 0.
 */
package com.midero.newmobileselect.ui.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import api.ApiResponse;
import app.cloudbackup.MemberInfoDateListener;
import app.cloudbackup.MemberInfoDialogListener;
import app.core.LoginSession;
import app.core.PrefStore;
import app.core.RefDataManager;
import app.lottery.model.BetSlip;
import app.lottery.model.GameRecord;
import model.ApiRequest;
import app.lottery.model.SelectableItem;
import app.net.AppUtils;
import app.net.DialogClickAdapter;
import app.picker.ItemPickerDialog;
import app.picker.PickerDialog;
import views.ViewFinder;

import com.midero.newmobileselect.R;
import com.midero.newmobileselect.ui.base.BaseFragment;
import com.midero.newmobileselect.ui.base.Toolbar;
import com.midero.newmobileselect.ui.common.CustomActionBtn;
import com.midero.newmobileselect.ui.common.CustomInputView;
import com.midero.newmobileselect.ui.common.CustomSelectView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import binding.MemberInfoBinding;

/**
 * 會員資料使用這個fragment
 */
public class MemberInfoFragment extends BaseFragment
{
	/**
	 * Holds every view the other methods touch; it stays null unless onCreateView found all
	 * required views, so the other methods assume that call succeeded.
	 */
	public MemberInfoBinding binding = null;

	/**
	 * The last profile returned by the server; while it is null, procOnResume fetches it and
	 * fillForm does nothing.
	 */
	public GameRecord profile = null; // 會員資料
	/**
	 * The birth date picked in the dialog; when it is set, save sends it formatted instead of the
	 * text shown in the birthday field.
	 */
	public Calendar birthday = null; // 出生日
	/**
	 * Holds 0, 1 or 2: item5 toggles 1, item4 toggles 2, and 0 gives both icons the second
	 * drawable in updateGenderIcons.
	 */
	public int gender = 0; // 性別

	/**
	 * Loaded the first time the city picker opens and reused after that.
	 */
	public ArrayList cities = null; // 縣市Ref
	/**
	 * Reloaded each time the region picker opens, because the list depends on the current city.
	 */
	public ArrayList regions = null; // 地區Ref
	/**
	 * The current choices; save rejects the form while either city or region is null.
	 */
	public SelectableItem city = null; // 縣市
	public SelectableItem region = null; // 地區

	/**
	 * Filled from the fragment arguments; after a successful save, a non-empty loginInfo is used
	 * with account and the two keep flags to log in again.
	 */
	public String account = null;
	public String loginInfo = null;
	public boolean keepAccount = false;
	public boolean keepStatus = false;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		AppUtils.logDebug("onCreateView " + this.getClass().getSimpleName());

		// A restored instance returns no view and skips all setup, leaving binding null.
		if (savedInstanceState != null)
		{
			return null;
		}

		// Arguments are optional; without them account and loginInfo stay null, and the re-login
		// after saving is skipped.
		final Bundle args = this.getArguments();
		if (args != null)
		{
			// The account of member
			this.account = args.getString("BUNDLE_KEY_LOGIN_ACCOUNT", "");
			this.loginInfo = args.getString("BUNDLE_KEY_LOGIN_INFO", "");
			this.keepAccount = args.getBoolean("BUNDLE_KEY_KEEP_ACCOUNT", false);
			this.keepStatus = args.getBoolean("BUNDLE_KEY_KEEP_STATUS", false);
			// The login info is not written to the log.
			AppUtils.logDebug("[m_strAccount]" + this.account
					+ "[m_strLoginInfo]" + (TextUtils.isEmpty(this.loginInfo) ? "" : "***")
					+ "[m_bKeepAccount]" + this.keepAccount
					+ "[m_bKeepStatus]" + this.keepStatus);
		}

		final View rootView = inflater.inflate(R.layout.layer_member_info, container, false);

		// Look up the required views; the first missing one is reported below.
		int missingId = R.id.btn1;
		// missingId is set before each lookup, so a break leaves this block with missingId naming
		// the view that failed; the block ends normally only through the return at its end.
		bindViews:
		{
			final CustomActionBtn saveButton =
					(CustomActionBtn) ViewFinder.findChildView(rootView, missingId);
			if (saveButton == null)
				break bindViews;
			missingId = 2131296431;
			final CustomInputView accountInput =
					(CustomInputView) ViewFinder.findChildView(rootView, missingId);
			if (accountInput == null)
				break bindViews;
			missingId = 2131296432;
			final CustomInputView uidInput =
					(CustomInputView) ViewFinder.findChildView(rootView, missingId);
			if (uidInput == null)
				break bindViews;
			missingId = 2131296433;
			final CustomInputView nameInput =
					(CustomInputView) ViewFinder.findChildView(rootView, missingId);
			if (nameInput == null)
				break bindViews;
			missingId = R.id.item2;
			final CustomSelectView birthdaySelect =
					(CustomSelectView) ViewFinder.findChildView(rootView, missingId);
			if (birthdaySelect == null)
				break bindViews;
			missingId = R.id.item6;
			final CustomSelectView citySelect =
					(CustomSelectView) ViewFinder.findChildView(rootView, missingId);
			if (citySelect == null)
				break bindViews;
			missingId = R.id.item7;
			final CustomSelectView regionSelect =
					(CustomSelectView) ViewFinder.findChildView(rootView, missingId);
			if (regionSelect == null)
				break bindViews;
			missingId = 2131296647;
			final ImageView femaleIcon = (ImageView) ViewFinder.findChildView(rootView, missingId);
			if (femaleIcon == null)
				break bindViews;
			missingId = 2131296676;
			final ImageView maleIcon = (ImageView) ViewFinder.findChildView(rootView, missingId);
			if (maleIcon == null)
				break bindViews;
			missingId = R.id.item4;
			final RelativeLayout femaleLayout =
					(RelativeLayout) ViewFinder.findChildView(rootView, missingId);
			if (femaleLayout == null)
				break bindViews;
			missingId = R.id.item5;
			final RelativeLayout maleLayout =
					(RelativeLayout) ViewFinder.findChildView(rootView, missingId);
			if (maleLayout == null)
				break bindViews;
			missingId = 2131297094;
			final ScrollView scrollView = (ScrollView) ViewFinder.findChildView(rootView, missingId);
			if (scrollView == null)
				break bindViews;
			missingId = 2131297138;
			final Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, missingId);
			if (toolbar == null)
				break bindViews;
			// These four text views are only checked for presence and are not kept in the binding.
			missingId = 2131297199;
			if ((TextView) ViewFinder.findChildView(rootView, missingId) == null)
				break bindViews;
			missingId = 2131297221;
			if ((TextView) ViewFinder.findChildView(rootView, missingId) == null)
				break bindViews;
			missingId = 2131297228;
			if ((TextView) ViewFinder.findChildView(rootView, missingId) == null)
				break bindViews;
			missingId = 2131297250;
			if ((TextView) ViewFinder.findChildView(rootView, missingId) == null)
				break bindViews;

			// The binding is created only after every lookup has succeeded, so none of its views
			// is null.
			this.binding = new MemberInfoBinding((RelativeLayout) rootView, saveButton,
					accountInput, uidInput, nameInput, birthdaySelect, citySelect, regionSelect,
					femaleIcon, maleIcon, femaleLayout, maleLayout, scrollView, toolbar);
			bindToolbar(toolbar, 5);
			setTitle(getString(R.string.sidenav_menu_item__accinfo));
			setToolbarLeftIcon(1);

			((CustomSelectView) this.binding.birthdaySelect).setOnClickListener(this);
			((CustomSelectView) this.binding.citySelect).setOnClickListener(this);
			((CustomSelectView) this.binding.regionSelect).setOnClickListener(this);
			((RelativeLayout) this.binding.femaleLayout).setOnClickListener(this);
			((RelativeLayout) this.binding.maleLayout).setOnClickListener(this);
			this.binding.saveButton.setOnClickListener(this);

			// On a first creation profile is still null, so the form stays hidden until the
			// profile response calls fillForm again.
			fillForm();

			AppUtils.logAnalyticsProperty("會員資料");
			return this.binding.root;
		}

		// Reached only through a break; the message names the missing resource, for example
		// R.id.item6 when citySelect is absent.
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void procOnResume()
	{
		super.procOnResume();

		// The profile is fetched only while none is loaded; the scroll view stays invisible until
		// fillForm makes it visible with data.
		if (this.profile == null)
		{
			((ScrollView) this.binding.scrollView).setVisibility(View.INVISIBLE);

			final JSONObject postData = new JSONObject();
			sendRequest(AppUtils.createPostRequest("Member/Profile", postData, true, null));
		}
	}

	/**
	 * The female icon gets the first drawable only when gender is 2, and the male icon only when
	 * gender is 1, so at most one icon shows it at a time.
	 */
	public final void updateGenderIcons()
	{
		((ImageView) this.binding.femaleIcon).setImageResource(
				(this.gender == 2) ? 2131230930 : 2131230931);
		((ImageView) this.binding.maleIcon).setImageResource(
				(this.gender == 1) ? 2131230930 : 2131230931);
	}

	public final void fillForm()
	{
		// Without a loaded profile the form stays hidden and unchanged.
		if (this.profile == null)
			return;

		((ScrollView) this.binding.scrollView).setVisibility(View.VISIBLE);

		final JSONObject json = this.profile.json;
		// Each JSON field becomes null when its key is missing or JSON null, and is shown below as
		// an empty string.
		final String account = (json != null && !json.isNull("account")) ?
				json.optString("account") : null;
		final String uid = (json != null && !json.isNull("uid")) ?
				json.optString("uid") : null;
		final String name = this.profile.getName();
		final String birthday = (json != null && !json.isNull("birthday")) ?
				json.optString("birthday") : null;
		// The city is resolved through RefDataManager, while the region is searched in the raw
		// reference JSON below.
		this.city = RefDataManager.getInstance().getCityByCode(this.profile.getCityCode());

		// Look up the region of the member in the reference data.
		final RefDataManager refDataManager = RefDataManager.getInstance();
		final String cityCode = this.profile.getCityCode();
		final String regionCode = (json != null && !json.isNull("regionCode")) ?
				json.optString("regionCode") : null;
		SelectableItem region = null;
		// region stays null when the reference data is not ready, the city or region code is
		// empty, or nothing matches.
		if (refDataManager.isReady())
		{
			final JSONObject refJson = refDataManager.refData.json;
			if (refJson != null && !refJson.isNull("city")
					&& !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(regionCode))
			{
				final JSONArray cityArray = refJson.optJSONArray("city");
				if (cityArray != null && cityArray.length() != 0)
				{
					// The labeled break leaves both loops at the first region whose code matches,
					// within a city whose code matches; both comparisons ignore case, so a code
					// "a01" matches "A01".
					search:
					for (int i = 0; i < cityArray.length(); i++)
					{
						final JSONObject cityObject = cityArray.optJSONObject(i);
						if (cityObject != null
								&& cityObject.optString("code").compareToIgnoreCase(cityCode) == 0)
						{
							final JSONArray regionArray = cityObject.optJSONArray("region");
							if (regionArray != null && regionArray.length() > 0)
							{
								for (int j = 0; j < regionArray.length(); j++)
								{
									final JSONObject regionObject = regionArray.optJSONObject(j);
									final String code = regionObject.optString("code");
									final String regionName = regionObject.optString("name");
									if (code.compareToIgnoreCase(regionCode) == 0)
									{
										region = new SelectableItem(code, regionName, false);
										break search;
									}
								}
							}
						}
					}
				}
			}
		}
		this.region = region;
		// The gender from the profile replaces any toggle made before the reload.
		this.gender = this.profile.getGender();

		((CustomInputView) this.binding.accountInput).clearFilters();
		((CustomInputView) this.binding.accountInput).setText(
				TextUtils.isEmpty(this.account) ? "" : this.account);
		((CustomInputView) this.binding.accountInput).setText(
				TextUtils.isEmpty(account) ? "" : account);
		((CustomInputView) this.binding.accountInput).restoreFilters();

		((CustomInputView) this.binding.uidInput).clearFilters();
		((CustomInputView) this.binding.uidInput).setText(
				TextUtils.isEmpty(uid) ? "" : uid);
		((CustomInputView) this.binding.uidInput).restoreFilters();

		((CustomInputView) this.binding.nameInput).clearFilters();
		((CustomInputView) this.binding.nameInput).setText(
				TextUtils.isEmpty(name) ? "" : name);
		((CustomInputView) this.binding.nameInput).restoreFilters();

		((CustomSelectView) this.binding.birthdaySelect).setText(
				TextUtils.isEmpty(birthday) ? "" : birthday);

		((CustomSelectView) this.binding.citySelect).setText(
				(this.city == null) ? "" :
						this.city.getName());
		((CustomSelectView) this.binding.regionSelect).setText(
				(this.region == null) ? "" :
						this.region.getName());

		// The UID can only be edited while the member status is 1 or -1.
		final int status = (json != null && !json.isNull("status")) ? json.optInt("status") : 0;
		((CustomInputView) this.binding.uidInput).setEnable(
				(status == 1) || (status == -1));

		// The icons are refreshed last so they show the gender just read.
		updateGenderIcons();
	}

	@Override
	public final void onClick(final View view)
	{
		final int viewId = view.getId();

		if (viewId == R.id.btn1)
		{
			// 儲存會員基本資料
			boolean success = true;

			// Each check sets or clears the error on its own field and only clears success, so one
			// tap marks every invalid field instead of stopping at the first.
			final String name = ((CustomInputView) this.binding.nameInput).getText();
			if (TextUtils.isEmpty(name))
			{
				((CustomInputView) this.binding.nameInput).showError(
						getString(R.string.member_name__texthint));
				success = false;
			}
			else if (name.contains("\u25cf"))
			{
				((CustomInputView) this.binding.nameInput).showError(
						getString(R.string.member_info_invalid__message));
				// A name containing the U+25CF character gets the invalid-info message.
				success = false;
			}
			else
			{
				((CustomInputView) this.binding.nameInput).showError(null);
			}

			// The UID is checked only while its field is enabled, and fillForm enables it only for
			// status 1 or -1; a disabled UID is still sent as shown.
			if (((CustomInputView) this.binding.uidInput).isEnabled())
			{
				// The UID is uppercased before validation, so "a123" is checked as "A123".
				final String uid = ((CustomInputView) this.binding.uidInput).getText().toUpperCase();
				if (TextUtils.isEmpty(uid))
				{
					((CustomInputView) this.binding.uidInput).showError(
							getString(R.string.member_uid__texthint));
					success = false;
				}
				else if (AppUtils.isValidIdNumber(uid))
				{
					((CustomInputView) this.binding.uidInput).showError(null);
				}
				else
				{
					((CustomInputView) this.binding.uidInput).showError(
							getString(R.string.member_uid__invalid));
					success = false;
				}
			}

			// These null checks also guard the getId calls on city and region further down.
			if (this.city == null)
			{
				((CustomSelectView) this.binding.citySelect).setError(
						getString(R.string.city__placeholder));
				success = false;
			}
			else
			{
				((CustomSelectView) this.binding.citySelect).setError(null);
			}

			if (this.region == null)
			{
				((CustomSelectView) this.binding.regionSelect).setError(
						getString(R.string.region__placeholder));
				success = false;
			}
			else
			{
				((CustomSelectView) this.binding.regionSelect).setError(null);
			}

			// Any failed check shows one alert and sends nothing.
			if (!success)
			{
				AppUtils.showAlertDialog(getContext(),
						getString(R.string.member_info__invalid_or_missing),
						new DialogClickAdapter(new MemberInfoDialogListener(this), null));
				return;
			}

			String birthday = ((CustomSelectView) this.binding.birthdaySelect).getText();
			if (this.birthday != null)
			{
				// A picked date overrides the displayed text; without one, the birthday string
				// that fillForm showed is sent unchanged.
				birthday = AppUtils.formatDate(this.birthday, 12);
			}

			// 準備要儲存的個資
			final String account = ((CustomInputView) this.binding.accountInput).getText().toLowerCase();
			// The account is sent lowercased and the UID uppercased, so "AbC" goes out as "abc".
			final String uid = ((CustomInputView) this.binding.uidInput).getText().toUpperCase();
			final String nameText = ((CustomInputView) this.binding.nameInput).getText();
			final String cityCode = this.city.getId();
			final String regionCode = this.region.getId();
			final int gender = this.gender;

			// 傳給server的parameters
			final JSONObject postData = new JSONObject();
			// A failed put is only printed, and the request is still sent with the fields added so
			// far.
			try
			{
				postData.put("account", account);
				postData.put("uid", uid);
				postData.put("name", nameText);
				postData.put("birthday", birthday);
				postData.put("cityCode", cityCode);
				postData.put("regionCode", regionCode);
				postData.put("gender", gender);
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}

			// The reply comes back through handleResponseError under the same action name.
			sendRequest(AppUtils.createGetRequest("Member/Profile", postData, true, null));
		}
		else if (viewId == R.id.item2)
		{
			// 顯示選擇出生日的dialog
			final Calendar minDate = Calendar.getInstance();
			// The earliest date is January 1, one hundred years back: in year Y the range starts
			// on January 1 of Y-100 and ends today.
			minDate.add(Calendar.YEAR, -100);
			minDate.set(Calendar.MONTH, Calendar.JANUARY);
			minDate.set(Calendar.DAY_OF_MONTH, 1);

			// Without a picked date, the picker opens on July 15 of year Y-40.
			Calendar calendar = this.birthday;
			if (calendar == null)
			{
				calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -40);
				calendar.set(Calendar.MONTH, Calendar.JULY);
				calendar.set(Calendar.DAY_OF_MONTH, 15);
			}

			final PickerDialog dialog = new PickerDialog(requireActivity(),
					getString(R.string.birthday__placeholder),
					calendar, minDate, Calendar.getInstance(),
					new MemberInfoDateListener(this));
			dialog.show();
		}
		else if (viewId == R.id.item4)
		{
			// Tapping item4 switches between 2 and 0: gender 1 becomes 2, and 2 becomes 0.
			this.gender = (this.gender == 2) ? 0 : 2;
			updateGenderIcons();
		}
		else if (viewId == R.id.item5)
		{
			// Tapping item5 works the same way with 1: gender 2 becomes 1, and 1 becomes 0.
			this.gender = (this.gender == 1) ? 0 : 1;
			updateGenderIcons();
		}
		else if (viewId == R.id.item6)
		{
			// 顯示選擇縣市的dialog
			if (this.cities == null)
			{
				this.cities = RefDataManager.getInstance().getCities();
			}

			// The picker starts at index 0 when no city is chosen or the current city's id is not
			// in the list; ids are compared ignoring case.
			int index = 0;
			if (this.city != null)
			{
				final int size = this.cities.size();
				for (int i = 0; i < size; i++)
				{
					final SelectableItem city = (SelectableItem) this.cities.get(i);
					if (city.getId()
							.compareToIgnoreCase(this.city.getId()) == 0)
					{
						index = i;
						break;
					}
				}
			}

			final ItemPickerDialog dialog = new ItemPickerDialog(requireActivity(),
					getString(R.string.city__placeholder),
					this.cities, index,
					new MemberInfoDialogListener(this));
			dialog.show();
		}
		else if (viewId == R.id.item7)
		{
			// 顯示選擇地區的dialog
			if (this.city == null)
			{
				// The region list needs a city, so without one only a prompt is shown.
				final String message = getString(R.string.city__placeholder);
				AppUtils.showMessageDialog(getContext(), message);
				return;
			}

			this.regions = RefDataManager.getInstance().getRegionsByCityCode(this.city.getId());

			// The same index rule as the city picker applies, matching the current region's id
			// ignoring case.
			int index = 0;
			if (this.region != null)
			{
				final int size = this.regions.size();
				for (int i = 0; i < size; i++)
				{
					final SelectableItem region = (SelectableItem) this.regions.get(i);
					if (region.getId()
							.compareToIgnoreCase(this.region.getId()) == 0)
					{
						index = i;
						break;
					}
				}
			}

			final ItemPickerDialog dialog = new ItemPickerDialog(requireActivity(),
					getString(R.string.region__placeholder),
					this.regions, index,
					new MemberInfoDateListener(this));
			dialog.show();
		}
	}

	@Override
	public final void handleResponseError(final ApiResponse response)
	{
		super.handleResponseError(response);

		// Every response for this action passes through here, including loading and success, not
		// only errors.
		final ApiRequest request = (ApiRequest) response.request;
		String action = request.title;

		if (action.compareToIgnoreCase("Member/Profile") == 0)
		{
			// The same positiveCallback serves the unauthorized alert and the saved alert.
			final DialogClickAdapter positiveCallback = this.positiveCallback;

			if (request.isQuery())
			{
				if (response.isLoading())
				{
					showProgressDialog((String) response.data);
				}
				else if (response.isUnauthorized())
				{
					// An unauthorized reply ends the session and then shows the server's message.
					LoginSession.getInstance().logout();

					AppUtils.showAlertDialog(getContext(),
							(String) response.data,
							positiveCallback);
				}
				else if (response.isOk())
				{
					// Storing the profile and calling fillForm makes the form visible with the new
					// data.
					this.profile = new GameRecord(10, response.getJsonData());
					fillForm();
				}
				else
				{
					AppUtils.showMessageDialog(getContext(),
							(String) response.data);
				}
			}
			else if (request.isUpdate())
			{
				if (response.isLoading())
				{
					showProgressDialog((String) response.data);
				}
				else if (response.isUnauthorized())
				{
					LoginSession.getInstance().logout();

					AppUtils.showAlertDialog(getContext(),
							(String) response.data,
							positiveCallback);
				}
				else if (response.isOk())
				{
					// Authenicate login info if possible.
					if (!TextUtils.isEmpty(this.loginInfo))
					{
						// Login info passed in the arguments logs the session in again with the
						// saved account and keep flags, before the status reset below.
						final BetSlip loginInfo = new BetSlip(this.loginInfo);
						LoginSession.getInstance().login(
								this.account,
								loginInfo,
								keepAccount,
								keepStatus);
					}

					// Reset status of member.
					final LoginSession session = LoginSession.getInstance();
					// The session is read after any re-login above, so the status reset and the
					// setLoginInfo call apply to the current login info.
					final BetSlip loginInfo = session.loginInfo;
					try
					{
						loginInfo.json.put("status", 0);
					}
					catch (Exception exception)
					{
						exception.printStackTrace();
					}
					session.setLoginInfo(session.account, session.loginInfo);

					// Records in preferences that the profile changed.
					PrefStore.getInstance().putBoolean(
							"SP_KEY_MEMBER_PROFILE_CHANGED", true);

					final String message = getString(R.string.member_info_saved__message);
					AppUtils.showAlertDialog(getContext(), message, positiveCallback);
				}
				else
				{
					AppUtils.showMessageDialog(getContext(),
							(String) response.data);
				}
			}
		}
	}

	@Override
	public final boolean isNotEventDone()
	{
		// With no profile loaded it returns true without touching the session.
		if (this.profile == null)
			return true;

		// Log out when the member status is -1 or 1.
		final JSONObject json = this.profile.json;
		final int status = (json != null && !json.isNull("status")) ? json.optInt("status") : 0;
		// A status of -1 or 1 logs the session out first; every path returns true.
		final boolean logout = (status == -1)
				|| (status == 1);

		if (logout)
		{
			LoginSession.getInstance().logout();
			return true;
		}

		return true;
	}

}
