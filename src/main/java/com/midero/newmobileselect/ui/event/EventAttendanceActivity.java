/*
 * Opens the attendance screen by passing the launching intent's event ID on to a new
 * EventAttendanceFragment and navigating to it.
 */
package com.midero.newmobileselect.ui.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.base.BaseActivity;

public class EventAttendanceActivity extends BaseActivity {

	@Override
	public final void initFragments() {
		String eventId = "";
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			eventId = bundle.getString("BUNDLE_KEY_EVENT_ID", "");
		}

		Bundle bundle2 = new Bundle();
		// A missing or empty ID is left out, so the fragment falls back to its own "" default.
		if (!TextUtils.isEmpty(eventId))
			bundle2.putString("BUNDLE_KEY_EVENT_ID", eventId);

		EventAttendanceFragment fragment = new EventAttendanceFragment();
		fragment.setArguments(bundle2);

		navigator.navigate(fragment);
	}

}
