/*
 * Boots the app and polls the harness server for up to 10 s until one recorded push token has a
 * non-empty "token" field.
 */
package com.midero.newmobileselect.account;

import static org.junit.Assert.assertTrue;

import app.base.BaseActivity;

import com.midero.newmobileselect.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After boot the messaging token is handed to the server (System/PushToken). */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @After
    public void tearDown() {
        BaseActivity.shutdownAll();
    }

    @Test
    public void bootHandsThePushTokenToTheServer() throws Exception {
        AppHarness.boot();
        assertTrue(AppHarness.waitUntil(() -> {
            try {
                return AppHarness.server().pushTokens().stream().anyMatch(p -> p.optString("token").length() > 0);
            } catch (Exception e) {
                // A BooleanSupplier cannot throw checked exceptions, so a failure to read the
                // server is rethrown as an AssertionError. That fails the test at once instead of
                // being polled again.
                throw new AssertionError(e);
            }
        }, 10000));
    }
}
