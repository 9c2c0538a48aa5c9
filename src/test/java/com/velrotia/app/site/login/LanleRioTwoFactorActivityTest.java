/*
 * Routes to the two-factor page with a user name, the first device app's id, "email" as the type
 * and a masked address as the path. It then checks that the path, the app name and the e-mail code
 * hint are shown. Tapping login with no code typed must raise the code-empty toast.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import app.monitor.model.DebouncedClickListener;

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
 * The site two-factor page (route /login/LanleRioTwoFactorActivity) shows the app being logged into
 * and where the code was sent, asks for an e-mail code, and sends nothing without a typed code.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioTwoFactorActivityTest {
    @Test
    public void showsWhereTheCodeWentAndNeedsATypedCode() {
        AppInfo app = AppUtils.getInstance().getDeviceServiceApps().get(0);
        Bundle extras = new Bundle();
        extras.putString("login_user_name", "admin");
        extras.putString("appId", app.getAppId());
        // The "email" type is what the e-mail code hint checked below is expected to follow from.
        extras.putString("login_two_factor_type", "email");
        extras.putString("login_two_factor_path", "a***@localhost");
        RouterUtils.startActivity("/login/LanleRioTwoFactorActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioTwoFactorActivity page = Robolectric.buildActivity(LanleRioTwoFactorActivity.class, intent).setup().get();

        assertEquals("a***@localhost", ((TextView) page.findViewById(R.id.txtValue)).getText().toString());
        assertEquals(app.getAppName(), ((TextView) page.findViewById(R.id.txtAppName)).getText().toString());
        assertEquals(page.getString(R.string.input_email_verify_code), page.verifyCodeEdit.getHint().toString());

        // Clears the static debounce times so this tap is not dropped as a repeat of an earlier
        // one.
        DebouncedClickListener.lastClickTimes.clear();
        page.loginButton.performClick();
        // Runs the toast posted by the click before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.verify_code_not_empty), ShadowToast.getTextOfLatestToast());
    }
}
