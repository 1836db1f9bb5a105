/*
 * Long-press handler that reports a RecordItemView's ticket as removed to that view's
 * RecordSelectionListener.
 */
package app.picker;

import android.view.View;

import com.midero.newmobileselect.ui.common.RecordItemView;

import app.lottery.model.LottoTicket;

/**
 * 记录项的长按监听器
 */
public final class RecordItemLongClickListener implements View.OnLongClickListener {
  public final RecordItemView itemView;

  public RecordItemLongClickListener(RecordItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public final boolean onLongClick(View v) {
    RecordItemView recordView = itemView;
    RecordSelectionListener listener = recordView.clickListener;
    LottoTicket cartItem = recordView.ticket;
    listener.onRecordRemoved(cartItem);
    // Returning true marks the long press as handled, so no click is performed after it.
    return true;
  }
}
