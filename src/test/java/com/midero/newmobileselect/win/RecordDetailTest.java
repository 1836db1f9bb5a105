package com.midero.newmobileselect.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import app.base.BaseActivity;
import app.core.LogEventBuilder;
import app.core.PrefStore;
import app.lottery.model.LottoTicket;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.record.RecordFragment;
import com.midero.newmobileselect.ui.record.RecordDetailActivity;
import com.midero.newmobileselect.ui.record.RecordDetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Record detail: opened from the Record tab; brightness toggle; rename through the edit menu. */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void detailTogglesBrightnessAndRenames() throws Exception {
        HomeActivity a = AppHarness.boot();
        LottoTicket t = Win.save("20261216110000001", 3, 9, 14, 21, 30, 33);
        Win.tab(a, 3);
        Dialog tip = ShadowDialog.getLatestDialog();
        if (tip != null && tip.isShowing()) {
            tip.findViewById(2131296668).performClick();
        }
        RecordFragment f = Win.fragment(a, RecordFragment.class);
        Win.child(f, 2131297004, 0).findViewById(2131296969).performClick();
        RecordDetailActivity d = Win.next(a, RecordDetailActivity.class);
        RecordDetailFragment df = Win.fragment(d, RecordDetailFragment.class);
        AppHarness.waitUntil(() -> false, 600);

        boolean before = PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS");
        df.getView().findViewById(2131297171).performClick();
        assertEquals(!before, PrefStore.getInstance().getBoolean("SP_KEY_QRCODE_MAX_BRIGHTNESS"));
        assertEquals(before ? -1f : 1f, d.getWindow().getAttributes().screenBrightness, 0.01f);

        AppHarness.waitUntil(() -> false, 600);
        df.getView().findViewById(2131296747).performClick();   // toolbar: edit menu
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker np = picker.findViewById(2131296891);
        Shadows.shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, 1);   // "rename"
        picker.findViewById(2131296373).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(2131296537)).setText("我的號碼");
        rename.findViewById(2131296373).performClick();
        AppHarness.waitUntil(() -> false, 300);
        int at = LogEventBuilder.getInstance().records.indexOf(t);
        assertEquals("我的號碼", LogEventBuilder.getInstance().records.get(at).getName());
    }
}
