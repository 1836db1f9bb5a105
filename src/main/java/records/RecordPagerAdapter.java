/*
 * Pager adapter that creates one detail page for each entry in the host fragment's record list,
 * and passes that entry to its page as a string argument.
 */
package records;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midero.newmobileselect.ui.record.RecordDetailPagerContentFragment;
import com.midero.newmobileselect.ui.record.RecordDetailPagerFragment;

import app.lottery.model.ResultList;

public final class RecordPagerAdapter extends FragmentStateAdapter {
  public final RecordDetailPagerFragment fragment;

  /**
   * The first fragment supplies the records; only the second is handed to FragmentStateAdapter as
   * the page host.
   */
  public RecordPagerAdapter(RecordDetailPagerFragment fragment, RecordDetailPagerFragment fragment2) {
    super(fragment2);
    this.fragment = fragment;
  }

  @Override
  public final int getItemCount() {
    ResultList records = this.fragment.records;
    // A null record list yields zero pages.
    if (records == null) {
      return 0;
    }
    return records.list.length();
  }

  // One read-only record page per entry of the list; the page reads the record from its arguments.
  @Override
  public final Fragment createFragment(int position) {
    Bundle bundle = new Bundle();
    // optString returns the entry as text, or the empty string when the position has no entry.
    bundle.putString("BUNDLE_KEY_LOTTO_RECORD_LIST", this.fragment.records.list.optString(position, ""));
    RecordDetailPagerContentFragment page = new RecordDetailPagerContentFragment();
    page.setArguments(bundle);
    return page;
  }
}
