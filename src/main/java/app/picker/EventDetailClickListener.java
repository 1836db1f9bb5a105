/*
 * Click handler that opens the event detail screen for the event bound to a NewsItemView. On click
 * it reads the view's listener as a CallbackDispatcher, takes the MultiTypeAdapter held as its
 * target and that adapter's EventFragment, and starts EventDetailActivity from the fragment. The
 * event and the fragment's member point go into the intent as strings. Mode 0 and every other mode
 * value run the same steps.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import com.midero.newmobileselect.ui.event.EventDetailActivity;
import com.midero.newmobileselect.ui.event.EventFragment;

import app.sellatix.MultiTypeAdapter;
import app.lottery.model.BetSlip;
import app.lottery.model.EventConfig;
import version.CallbackDispatcher;

/**
 * 活动详情点击监听器
 */
public final class EventDetailClickListener implements View.OnClickListener {
  public final int mode;
  public final NewsItemView owner;

  public EventDetailClickListener(NewsItemView owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0: {
        NewsItemView itemView = owner;
        CallbackDispatcher dispatcher = (CallbackDispatcher) itemView.listener;
        // With no listener bound to the view, the click does nothing.
        if (dispatcher != null) {
          EventConfig event = (EventConfig) itemView.data;
          MultiTypeAdapter adapter = (MultiTypeAdapter) dispatcher.target;
          Intent intent = new Intent(((EventFragment) adapter.fragment).requireActivity(),
              EventDetailActivity.class);
          intent.putExtra("BUNDLE_KEY_EVENT_INFO", event.toString());
          EventFragment fragment = (EventFragment) adapter.fragment;
          BetSlip point = fragment.point;
          // A missing point is sent as an empty string, so this branch always puts both extras
          // into the intent.
          intent.putExtra("BUNDLE_KEY_MEMBER_POINT", point != null ? point.toString() : "");
          fragment.startActivity(intent);
        }
        return;
      }
      default: {
        NewsItemView itemView = owner;
        CallbackDispatcher dispatcher = (CallbackDispatcher) itemView.listener;
        if (dispatcher != null) {
          EventConfig event = (EventConfig) itemView.data;
          MultiTypeAdapter adapter = (MultiTypeAdapter) dispatcher.target;
          Intent intent = new Intent(((EventFragment) adapter.fragment).requireActivity(),
              EventDetailActivity.class);
          intent.putExtra("BUNDLE_KEY_EVENT_INFO", event.toString());
          EventFragment fragment = (EventFragment) adapter.fragment;
          BetSlip point = fragment.point;
          intent.putExtra("BUNDLE_KEY_MEMBER_POINT", point != null ? point.toString() : "");
          fragment.startActivity(intent);
        }
        return;
      }
    }
  }
}
