/*
 * Callbacks for a checked record ticket, with request code and login flag, and for a removed
 * ticket.
 */
package app.picker;

import app.lottery.model.LottoTicket;

/**
 * 记录项选择监听器
 */
public interface RecordSelectionListener {
  void onItemChecked(int requestCode, LottoTicket cartItem, boolean isLoggedIn);

  void onRecordRemoved(LottoTicket cartItem);
}
