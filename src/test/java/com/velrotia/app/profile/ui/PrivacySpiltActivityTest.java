/*
 * Seeds the consent flag as false and the region as -1, then routes with region_id 7. The same
 * button is pressed twice. The first press moves to the privacy statement and turns the button
 * into "agree". A back press there is checked to neither close the page nor record consent. The
 * second press stores consent and region 7 and finishes the page.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.profile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two-step consent page: "next" moves from the user agreement to the privacy statement, back is
 * ignored, and agreeing on the second step records the consent and the region and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySpiltActivityTest {
    @Test
    public void secondStepAgreementRecordsConsent() {
        // Both values are set first so results from earlier runs cannot make the checks pass. The
        // -1 lets the region check tell a stored 7 from the default.
        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", false);
        SharedPreferencesUtils.getInstances().putInt("key_privacy_region_id", -1);
        Bundle extras = new Bundle();
        extras.putInt("region_id", 7);
        RouterUtils.startActivity("/profile/PrivacySpiltActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrivacySpiltActivity page = Robolectric.buildActivity(PrivacySpiltActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView next = page.findViewById(R.id.btn_right);
        next.performClick();
        // The first press only advances the step and records nothing.
        assertEquals(PrivacySpiltActivity.STEP_PRIVACY_STATEMENT, page.stepIndex);
        assertEquals(page.getString(R.string.uikit_agree), next.getText().toString());
        // Calling onBackPressed directly shows back is ignored on the second step.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertFalse(SharedPreferencesUtils.getInstances().getBoolean("privacyStatementIsAgree", false));

        // Pressing the same button again is the agreement on the second step.
        next.performClick();
        assertTrue(SharedPreferencesUtils.getInstances().getBoolean("privacyStatementIsAgree", false));
        assertEquals(7, SharedPreferencesUtils.getInstances().getInt("key_privacy_region_id", -1));
        assertTrue(page.isFinishing());
    }
}
