/*
 * Boots the app against the test server and checks the Home tab. One test reads the window's texts
 * and the bell's drawable; the other picks from the menu dialog and reads the saved preference.
 */
package com.midero.newmobileselect.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The Home tab shows the greeting, the lit bell and the server's marquee, menu, headline news and prize cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void homeTabShowsServerContent() throws Exception {
        HomeActivity a = AppHarness.boot();
        // Waits up to 10 s for the news headline and then reads the texts once; the checks below
        // assume the rest arrived by then.
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(a, "新款刮刮樂「好運旺旺來」上市"), 10000));
        List<String> texts = AppHarness.texts(a.getWindow().getDecorView());
        // Each contains is an exact match on one shown text, not a substring search.
        assertTrue(texts.toString(), texts.contains("貴賓 您好"));
        assertTrue(texts.contains("本期雙區樂透頭獎上看3.5億"));
        assertTrue(texts.contains("我要選號"));
        assertTrue(texts.contains("雙區樂透頭獎上看3.5億"));
        assertTrue(texts.contains("49選6樂透頭獎上看1.8億"));
        // Nothing seen yet: the server's last notice time lights the bell.
        ImageView bell = a.findViewById(2131296687);
        // The bell's state is read from the resource its drawable was created from.
        assertEquals(R.drawable.photo_card_02_wh, Shadows.shadowOf(bell.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuPickerSavesTheUserMenu() throws Exception {
        HomeActivity a = AppHarness.boot();
        AppHarness.waitUntil(() -> Taps.showsText(a, "我要選號"), 10000);
        a.findViewById(2131297187).performClick();
        // Taken right after the click, so the latest dialog must be the one the click opened.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.waitUntil(() -> picker.findViewById(2131296510).getHeight() > 0, 3000));   // the list shows
        picker.findViewById(2131297339).performClick();
        // The saved menu string must contain the entry's text; its format is not checked.
        assertTrue(app.core.PrefStore.getInstance().getString("SP_KEY_USER_MENU").contains("我要選號"));
    }
}
