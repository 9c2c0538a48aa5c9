/*
 * Checks that pressing the deregister button in DeregisterActivity adds a confirmation fragment
 * tagged deregisterCheckBtn. Only that fragment is looked for; no request is checked.
 */
package com.velrotia.app.login.ui.deregister;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deregistering the cloud account asks for a second confirmation before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DeregisterActivityTest {
    @Test
    public void submitAsksForConfirmationFirst() {
        DeregisterActivity activity = Robolectric.buildActivity(DeregisterActivity.class).setup().get();
        // The fragment is absent before the click, so its presence afterwards comes from the
        // click.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("deregisterCheckBtn"));

        activity.findViewById(R.id.deregister_check_btn).performClick();
        // Idling lets the fragment transaction commit before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("deregisterCheckBtn"));
    }
}
