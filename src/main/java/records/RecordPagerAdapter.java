package records;

import com.midero.newmobileselect.ui.record.RecordDetailPagerFragment;

import app.lottery.model.ResultList;

public final class RecordPagerAdapter extends androidx.viewpager2.adapter.c_2 {
  public final RecordDetailPagerFragment fragment;

  public RecordPagerAdapter(RecordDetailPagerFragment fragment, RecordDetailPagerFragment fragment2) {
    super(fragment2);
    this.fragment = fragment;
  }

  @Override
  public final int a() {
    // A null records list means zero pages; otherwise the page count is the list length.
    ResultList records = this.fragment.records;
    if (records == null) {
      return 0;
    }
    return records.list.length();
  }
}
