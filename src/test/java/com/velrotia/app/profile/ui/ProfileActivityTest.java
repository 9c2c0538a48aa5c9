/*
 * Routes to the profile center with no extras and builds it. It checks the toolbar model's title
 * against the profile_label string, checks that the navigation icon resource is 0, and checks that
 * the page stays open.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.monitor.model.ToolbarViewModel;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile center (/profile/ProfileActivity) shows its page under the "profile" title with no
 * back icon.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Test
    public void showsTheProfileTitleWithoutABackIcon() {
        RouterUtils.startActivity("/profile/ProfileActivity", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileActivity page = Robolectric.buildActivity(ProfileActivity.class, routed).setup().get();

        ToolbarViewModel toolbar = page.getToolBarInfo();
        assertEquals(page.getString(R.string.profile_label), toolbar.getTitle());
        // No Android resource has id 0, so this value means no navigation icon is set.
        assertEquals(0, toolbar.getNavigationIconRes());
        assertFalse(page.isFinishing());
    }
}
