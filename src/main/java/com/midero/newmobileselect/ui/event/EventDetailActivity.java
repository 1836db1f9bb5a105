/*
 * Opens the event detail screen: copies the event ID, event info and member point strings from the
 * launching intent into a new argument bundle and navigates to an EventDetailFragment holding
 * them.
 */
package com.midero.newmobileselect.ui.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseActivity;

public class EventDetailActivity extends BaseActivity {

	@Override
	public final void initFragments() {
		String eventId = "";
		String eventInfo = "";
		String memberPoint = "";

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			eventId = bundle.getString("BUNDLE_KEY_EVENT_ID", "");
			eventInfo = bundle.getString("BUNDLE_KEY_EVENT_INFO", "");
			memberPoint = bundle.getString("BUNDLE_KEY_MEMBER_POINT", "");
		}

		// Each value is copied only when non-empty, so a missing or empty extra leaves its key out
		// of the fragment's arguments.
		Bundle bundle2 = new Bundle();

		if (!TextUtils.isEmpty(eventId))
			bundle2.putString("BUNDLE_KEY_EVENT_ID", eventId);

		if (!TextUtils.isEmpty(eventInfo))
			bundle2.putString("BUNDLE_KEY_EVENT_INFO", eventInfo);

		if (!TextUtils.isEmpty(memberPoint)) {
			bundle2.putString("BUNDLE_KEY_MEMBER_POINT", memberPoint);
		}

		EventDetailFragment fragment = new EventDetailFragment();
		fragment.setArguments(bundle2);

		navigator.navigate(fragment);
	}

}
