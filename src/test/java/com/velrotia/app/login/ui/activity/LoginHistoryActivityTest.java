/*
 * Checks the login history page twice in one test. With no stored record it finishes at once. With
 * three records in preferences it lists two, newest first, and its top row shows that login's user
 * and address. collectTexts walks the row's view tree to gather the text of every TextView.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

        // Three records: two for live_c with dates 1 and 2, and one for no_such_app, which the
        // page leaves out; the date decides the order.
        SharedPreferencesUtils.getInstances().putString("historyLoginRecord",
                "[{\"appId\":\"live_c\",\"ip\":\"127.0.0.1\",\"port\":502,\"user\":\"old\",\"date\":1},"
                        + "{\"appId\":\"live_c\",\"ip\":\"127.0.0.2\",\"port\":502,\"user\":\"new\",\"date\":2},"
                        + "{\"appId\":\"no_such_app\",\"ip\":\"127.0.0.3\",\"port\":502,\"user\":\"x\",\"date\":3}]");
        LoginHistoryActivity page = Robolectric.buildActivity(LoginHistoryActivity.class).setup().get();
        assertFalse(page.isFinishing());
        // Two rows, so the no_such_app record was dropped.
        assertEquals(2, page.historyAdapter.getItemCount());
        // Row 0 is the date-2 login, user new, so the newest comes first.
        assertEquals("new", page.historyAdapter.getItem(0).getUser());
        // The newest row shows its login's user and address, as the user sees them.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rowTexts = new ArrayList<>();
        // Child 0 of the recycler view is the first visible row, here the newest login.
        collectTexts(((RecyclerView) page.findViewById(R.id.rv_history)).getChildAt(0), rowTexts);
        // The row must contain the label User: plus the user and address texts; the failure
        // message lists all the texts found.
        assertTrue(rowTexts.toString(), rowTexts.containsAll(Arrays.asList("User:", "new", "127.0.0.2")));
    }

    private static void collectTexts(View view, List<String> texts) {
        // TextView is checked first, so a TextView subclass counts as text and is not searched
        // further; only ViewGroups are descended into, depth first in child order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
