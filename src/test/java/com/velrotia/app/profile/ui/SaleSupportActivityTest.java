/*
 * Starts the sales support page through its route, builds it from the recorded intent, and checks
 * that its title string is visible somewhere in the window.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sales support page opens from its route and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class SaleSupportActivityTest {
    @Test
    public void opensUnderItsTitle() {
        RouterUtils.startActivity("/profile/SaleSupportActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SaleSupportActivity page = Robolectric.buildActivity(SaleSupportActivity.class, intent).setup().get();
        // Idles the main looper so anything posted during setup has run before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The search starts from the decor view, which covers the toolbar as well as the content.
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(R.string.profile_sale_support)));
    }

    /**
     * Depth-first search that returns true at the first shown TextView whose text equals the given
     * string, and false when no such view exists. contentEquals compares the CharSequence as it
     * is, styled text included.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
