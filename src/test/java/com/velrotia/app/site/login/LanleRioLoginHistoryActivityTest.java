/*
 * Writes login records as JSON under the historyLoginRecord preference and opens the history page
 * twice. With an empty record the page finishes and starts the app selection; with two records it
 * stays open and lists them newest first. Each opening goes through the router, so the route is
 * covered too. The preference is emptied after the test.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site login history (route /login/LanleRioLoginHistoryActivity) lists the stored logins of the
 * registered apps, newest first; with none it hands over to the site app selection and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLoginHistoryActivityTest {
    @After
    public void forgetLogins() {
        // Empties the stored history so later tests do not see these logins.
        SharedPreferencesUtils.getInstances().putString("historyLoginRecord", "");
    }

    /**
     * Routes to the page and builds it from the intent the router started, taken from the given
     * application shadow.
     */
    private static LanleRioLoginHistoryActivity open(ShadowApplication app) {
        RouterUtils.startActivity("/login/LanleRioLoginHistoryActivity", null);
        return Robolectric.buildActivity(LanleRioLoginHistoryActivity.class, app.getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsStoredLoginsOrGoesToTheAppSelection() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        SharedPreferencesUtils.getInstances().putString("historyLoginRecord", "");
        LanleRioLoginHistoryActivity empty = open(app);
        assertTrue(empty.isFinishing());
        // Takes the intent the empty page started on its own, which must be the app selection.
        Intent next = app.getNextStartedActivity();
        assertEquals(LanleRioSelectAppActivity.class.getName(), next.getComponent().getClassName());

        // The two records differ only in ip, user and date: 1 for old, 2 for new. A newest-first
        // list puts "new" at position 0 even though it is stored second.
        SharedPreferencesUtils.getInstances().putString("historyLoginRecord",
                "[{\"appId\":\"live_c\",\"ip\":\"127.0.0.1\",\"port\":502,\"user\":\"old\",\"date\":1,\"netConnectedInfo\":{\"name\":\"Site-AP\",\"connectType\":1}},"
                        + "{\"appId\":\"live_c\",\"ip\":\"127.0.0.2\",\"port\":502,\"user\":\"new\",\"date\":2,\"netConnectedInfo\":{\"name\":\"Site-AP\",\"connectType\":1}}]");
        LanleRioLoginHistoryActivity page = open(app);
        assertFalse(page.isFinishing());
        assertEquals(2, page.historyAdapter.getItemCount());
        assertEquals("new", page.historyAdapter.getItem(0).getUser());
    }
}
