/*
 * Routes to the login page with the first device app's id and checks validation in order. With
 * both fields empty the user-name tip appears; with only a name the password tip appears; with
 * both filled checkInputValid passes. Finally a message containing "connect timeout" is shown, and
 * the latest toast must be the request-timeout string rather than the raw text.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The site device login (route /login/LanleRioLoginActivity), opened for the picked app, asks for
 * the user name, then the password, before it logs in, and words a timed-out request as a timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLoginActivityTest {
    @Test
    public void needsUserAndPasswordAndWordsTimeouts() {
        // Requires at least one registered device app; get(0) throws if there are none.
        AppInfo app = AppUtils.getInstance().getDeviceServiceApps().get(0);
        Bundle extras = new Bundle();
        extras.putString("appId", app.getAppId());
        RouterUtils.startActivity("/login/LanleRioLoginActivity", extras);
        LanleRioLoginActivity page = Robolectric.buildActivity(LanleRioLoginActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertFalse(page.isFinishing());

        // The empty name is checked first, so its tip shows even though the password is empty too.
        assertFalse(page.checkInputValid());
        assertEquals(page.getString(R.string.user_name_not_empty), page.editName.binding.tipText.getText().toString());
        page.editName.getEditText().setText("admin");
        assertFalse(page.checkInputValid());
        assertEquals(page.getString(R.string.password_not_empty), page.editPwd.binding.tipText.getText().toString());
        page.editPwd.getEditText().setText("secret");
        assertTrue(page.checkInputValid());

        page.showToastMessage("connect timeout");
        // Idling runs the posted toast so ShadowToast can read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.plf_account_request_timeout), ShadowToast.getTextOfLatestToast());
    }
}
