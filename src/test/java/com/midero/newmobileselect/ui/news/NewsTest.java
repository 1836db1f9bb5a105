package com.midero.newmobileselect.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;
import com.midero.newmobileselect.ui.home.HomeActivity;
import com.midero.newmobileselect.ui.home.Taps;
import com.midero.newmobileselect.ui.station.StationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** "More news" opens the news list; a tag chip keeps only the news with that tag; a type-2 item opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void newsListFiltersByTag() throws Exception {
        HomeActivity a = AppHarness.boot();
        AppHarness.waitUntil(() -> a.findViewById(2131297262).isShown(), 10000);
        a.findViewById(2131297262).performClick();
        NewsActivity news = Taps.open(a, NewsActivity.class);
        assertTrue(AppHarness.waitUntil(() -> Taps.showsText(news, "49選6樂透加碼活動說明"), 10000));
        // A type-2 item runs its app route: the stations.
        Taps.tap(news, "年終經銷商服務時間調整");
        assertEquals(StationActivity.class.getName(), Shadows.shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(news, "刮刮樂");
        assertTrue(Taps.showsText(news, "新款刮刮樂「好運旺旺來」上市"));
        assertFalse(Taps.showsText(news, "49選6樂透加碼活動說明"));
    }
}
