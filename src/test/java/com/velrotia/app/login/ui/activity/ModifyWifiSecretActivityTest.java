/*
 * Drives ModifyWifiSecretActivity under Robolectric and checks that the submit button's enabled
 * state follows the two password fields as text is set in each. Every setText is followed by
 * idling the main looper, so any work posted from the fields' text watchers runs before the button
 * is read.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the device Wi-Fi password: the submit button is enabled only once the new password and
 * its confirmation are both typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyWifiSecretActivityTest {
    @Test
    public void submitIsEnabledOnlyWithBothPasswordsTyped() {
        ModifyWifiSecretActivity activity = Robolectric.buildActivity(ModifyWifiSecretActivity.class).setup().get();
        EditText newCode = activity.findViewById(R.id.modify_wifi_new_code_et);
        EditText confirmCode = activity.findViewById(R.id.modify_wifi_confirm_code_et);
        Button submit = activity.findViewById(R.id.submit_btn);

        newCode.setText("Abcd@1234");
        shadowOf(Looper.getMainLooper()).idle();
        // Only the new password is filled, so submit must still be off.
        assertFalse(submit.isEnabled());

        confirmCode.setText("Abcd@1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.isEnabled());

        // Three spaces count as not typed: submit goes off again even though the field is not
        // empty.
        newCode.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(submit.isEnabled());
    }
}
