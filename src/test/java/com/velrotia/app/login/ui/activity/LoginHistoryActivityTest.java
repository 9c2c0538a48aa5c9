package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login history lists the stored logins of the registered apps, newest first; with none it
 * hands over to the app selection and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginHistoryActivityTest {
    /**
     * The preferences helper outlives a test, so the stored logins are removed again.
     */
    @After
    public void forgetLogins() {
        SharedPreferencesUtils.getInstances().putString("historyLoginRecord", "");
    }

    @Test
    public void listsStoredLoginsOrClosesWithoutAny() {
        LoginHistoryActivity empty = Robolectric.buildActivity(LoginHistoryActivity.class).setup().get();
        assertTrue(empty.isFinishing());

        SharedPreferencesUtils.getInstances().putString("historyLoginRecord",
                "[{\"appId\":\"live_c\",\"ip\":\"127.0.0.1\",\"port\":502,\"user\":\"old\",\"date\":1},"
                        + "{\"appId\":\"live_c\",\"ip\":\"127.0.0.2\",\"port\":502,\"user\":\"new\",\"date\":2},"
                        + "{\"appId\":\"no_such_app\",\"ip\":\"127.0.0.3\",\"port\":502,\"user\":\"x\",\"date\":3}]");
        LoginHistoryActivity page = Robolectric.buildActivity(LoginHistoryActivity.class).setup().get();
        assertFalse(page.isFinishing());
        assertEquals(2, page.historyAdapter.getItemCount());
        assertEquals("new", page.historyAdapter.getItem(0).getUser());
    }
}
