/*
 * Orders objects for sorting, with the comparison chosen by the mode fixed at construction;
 * LottoNoteStore uses mode 0 to keep notes newest first. Each mode casts both arguments to one
 * type, so a comparator must only sort elements of the type its mode expects, or a
 * ClassCastException follows. Modes 0 to 13 each have their own case, and any other value,
 * negative ones included, compares views by z.
 */
package app.core;

import androidx.core.view.ViewCompat;

import android.view.View;

import d6.v_2;

import java.util.Comparator;
import java.util.WeakHashMap;

import app.lottery.model.CountInfo;
import app.lottery.model.LotteryResult;
import app.lottery.model.PrizeInfo;
import app.lottery.model.ScanRecord;

// One comparator class for several element types; mode picks the ordering.
public final class SortComparator implements Comparator {
    /**
     * Set once in the constructor, so one instance always applies the same ordering.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        v0.k_2 v0ViewItem;
        v0.k_2 v0ViewItem2;
        int i;
        Integer num;
        Integer num2;
        int iPrizeInfo;
        int i2 = 0;
        int i3 = 1;
        switch (this.mode) {
            case 0:
                ScanRecord scanRecord = (ScanRecord) obj;
                // The arguments are swapped, which gives descending order of the last-update
                // strings compared without case; for example "b" sorts before "a".
                return ((ScanRecord) obj2).getLastUpdateTime().compareToIgnoreCase(scanRecord.getLastUpdateTime());
            case 1:
                G0.d sortItem = (G0.d) obj;
                G0.d sortItem2 = (G0.d) obj2;
                // Cases 1, 2, 6 and 7 sort ascending by a single int: b, the first array element,
                // the view's top, and m.
                return sortItem.b - sortItem2.b;
            case 2:
                int[] iArr = (int[]) obj;
                int[] iArr2 = (int[]) obj2;
                // An empty array throws when indexed here.
                return iArr[0] - iArr2[0];
            case 3:
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                // Ascending order; unboxing throws if either element is null.
                return Long.compare(l, l2);
            case 4:
                LotteryResult lotteryResult = (LotteryResult) obj;
                LotteryResult lotteryResult2 = (LotteryResult) obj2;
                // Ascending by lot number string, ignoring case.
                return lotteryResult.getLotNumberString().compareToIgnoreCase(lotteryResult2.getLotNumberString());
            case 5:
                v_2 value = ((e6.f_2) obj).a;
                v_2 value2 = ((e6.f_2) obj2).a;
                // The same reference, including both null, gives 0; otherwise a null value sorts
                // before any non-null one.
                if (value == value2) {
                    return 0;
                }
                if (value == null) {
                    return -1;
                }
                if (value2 == null) {
                    return 1;
                }
                return value.compareTo(value2);
            case 6:
                View view = (View) obj;
                View view2 = (View) obj2;
                return view.getTop() - view2.getTop();
            case 7:
                s.f_2 spanItem = (s.f_2) obj;
                s.f_2 spanItem2 = (s.f_2) obj2;
                return spanItem.m - spanItem2.m;
            case 8:
                v0ViewItem = (v0.k_2) obj;
                v0ViewItem2 = (v0.k_2) obj2;
                // Items whose d is non-null come first. Among the rest, items with a true come
                // first, then b descending, then c ascending. For example, b values 5 and 3 put
                // the 5 first, and equal b with c values 1 and 4 puts the 1 first.
                if ((v0ViewItem.d == null) != (v0ViewItem2.d == null)) {
                    if (v0ViewItem.d != null) {
                        i3 = -1;
                    }
                    i2 = i3;
                } else {
                    boolean z = v0ViewItem.a;
                    if (z == v0ViewItem2.a) {
                        i2 = v0ViewItem2.b - v0ViewItem.b;
                        if (i2 == 0) {
                            i2 = v0ViewItem.c - v0ViewItem2.c;
                        }
                    } else {
                        i2 = z ? -1 : 1;
                    }
                }
                return i2;
            case 9:
                CountInfo countInfo = (CountInfo) obj;
                CountInfo countInfo2 = (CountInfo) obj2;
                // Count descending: the larger count returns -1, so it comes first.
                if (countInfo.getCount() > countInfo2.getCount()) {
                    i = -1;
                } else {
                    i = countInfo.getCount() == countInfo2.getCount() ? 0 : 1;
                }
                return i;
            case 10:
                // Ascending by number, using the number's own compareTo.
                return ((CountInfo) obj).getNumber().compareTo(((CountInfo) obj2).getNumber());
            case 11:
                Integer num3 = (Integer) obj;
                Integer num4 = (Integer) obj2;
                // Plain ascending integer order, decided by comparison rather than subtraction.
                if (num3.intValue() < num4.intValue()) {
                    num2 = -1;
                } else {
                    num2 = num3.intValue() == num4.intValue() ? 0 : 1;
                }
                return num2.intValue();
            case 12:
                PrizeInfo prizeInfo = (PrizeInfo) obj;
                PrizeInfo prizeInfo2 = (PrizeInfo) obj2;
                // Cases 12 and 13 sort descending, by first prize and by odds of winning
                // respectively.
                if (prizeInfo.getFirstPrize() > prizeInfo2.getFirstPrize()) {
                    iPrizeInfo = -1;
                } else {
                    iPrizeInfo = prizeInfo.getFirstPrize() == prizeInfo2.getFirstPrize() ? 0 : 1;
                }
                return iPrizeInfo;
            case 13:
                PrizeInfo prizeInfo3 = (PrizeInfo) obj;
                PrizeInfo prizeInfo4 = (PrizeInfo) obj2;
                if (prizeInfo3.getOddsOfWinning() > prizeInfo4.getOddsOfWinning()) {
                    iPrizeInfo = -1;
                } else {
                    iPrizeInfo = prizeInfo3.getOddsOfWinning() == prizeInfo4.getOddsOfWinning() ? 0 : 1;
                }
                return iPrizeInfo;
            default:
                // Reached for any mode outside 0 to 13.
                float fM = ViewCompat.getZ((View) obj);
                float fM2 = ViewCompat.getZ((View) obj2);
                // The view with the larger z comes first.
                num = fM > fM2 ? -1 : fM < fM2 ? 1 : 0;
                return num.intValue();
        }
    }
}
