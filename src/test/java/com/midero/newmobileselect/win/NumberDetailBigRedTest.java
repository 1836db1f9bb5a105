package com.midero.newmobileselect.win;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedActivity;
import com.midero.newmobileselect.ui.numberdetail.NumberDetailBigRedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Number detail of the picture game: reached by its deep link, results grouped by date. */
@RunWith(RobolectricTestRunner.class)
public class NumberDetailBigRedTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void deepLinkShowsBigRedResults() throws Exception {
        HomeActivity a = AppHarness.boot();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("newmobileselect://NumberDetail?GameCode=9999"));
        ReflectionHelpers.callInstanceMethod(a, "onNewIntent", ClassParameter.from(Intent.class, link));
        NumberDetailBigRedActivity d = Win.next(a, NumberDetailBigRedActivity.class);
        NumberDetailBigRedFragment f = Win.fragment(d, NumberDetailBigRedFragment.class);
        boolean ok = AppHarness.waitUntil(() -> f.entries.size() > 0, 15000);
        System.out.println("BIGRED " + f.entries.size() + " " + AppHarness.texts(d.getWindow().getDecorView()));
        assertTrue(ok);
    }
}
