/*
 * Builds LoginActivity under Robolectric with an appId extra and checks what each app's login
 * shows and where its links lead. The two UPS tests create a UPS connector with a ups_machine
 * connect parameter before building the activity, and destroy it in finally so later tests start
 * without it. Activities started by the page are read back from the application shadow's queue of
 * started intents. The shows helper searches the view tree for a TextView with exact text.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.activity.SelectWifiActivity;
import com.velrotia.app.profile.ui.UpsAndLiForgotPwActivity;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.login.helper.MixedScenesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local device login opens for the app that was picked on the app selection page and shows
 * that app.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void opensForThePickedApp() {
        // Takes the first device service app, so that list must not be empty. Its appId selects
        // the app, and its name is the text expected on screen.
        AppInfo app = AppUtils.getInstance().getDeviceServiceApps().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("appId", app.getAppId());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        // A login opened for a known app must stay open rather than finish during setup.
        assertFalse(activity.isFinishing());
        assertTrue(shows(activity.getWindow().getDecorView(), app.getAppName()));
    }

    @Test
    public void upsLoginsForgotPasswordEntryOpensItsDeclaredPage() throws PackageManager.NameNotFoundException {
        // The connector and its parameter exist before the activity is built, so they are in place
        // during setup.
        ServiceFacade.createConnector(SystemType.UPS);
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("ups_machine")));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                    .putExtra("appId", "ups_machine");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            TextView forgot = activity.findViewById(R.id.forgot_pw);

            assertTrue(forgot.isShown());
            // Compared with a literal English string, so this depends on the default locale's
            // resources.
            assertEquals("Forgot password", forgot.getText().toString());
            forgot.performClick();
            // getNextStartedActivity returns null when the click started nothing, and the next
            // line then fails with a NullPointerException.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(UpsAndLiForgotPwActivity.class.getName(), opened.getComponent().getClassName());
            // a phone starts only an activity that the manifest declares
            assertNotNull(activity.getPackageManager().getActivityInfo(opened.getComponent(), 0));
        } finally {
            ServiceFacade.destroyConnector();
        }
    }

    /**
     * Confirming that the UPS link was lost (the disconnect dialog's button) leads back to the UPS
     * app's connect page.
     */
    @Test
    public void upsLinkLossLeadsBackToTheConnectPage() {
        ServiceFacade.createConnector(SystemType.UPS);
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("ups_machine")));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                    .putExtra("appId", "ups_machine");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            // Calls the routing directly instead of through the dialog, so no dialog has to be on
            // screen.
            MixedScenesUtil.routeFromMixedScenes(activity);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(SelectWifiActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            ServiceFacade.destroyConnector();
        }
    }

    /**
     * The verification code field stays hidden until the device asks for a code, then shows under
     * the password with its hint.
     */
    @Test
    public void verifyCodeFieldShowsWithItsHintOnlyWhenAsked() {
        // Uses the net_eco app and creates no connector.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("appId", "net_eco");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        EditText code = activity.findViewById(R.id.verify_code);
        // isShown is false when the field or any of its parents is not visible, so this holds
        // however the field is hidden.
        assertFalse(code.isShown());

        // Called directly, as the device's request for a code would, and the field must then
        // become visible.
        activity.refreshVerifyCode();
        assertTrue(code.isShown());
        assertEquals(activity.getString(R.string.login_verify_code_hint), code.getHint().toString());
    }

    /**
     * Returns true when the view, or any view below it, is a TextView whose text equals the given
     * text. contentEquals compares the characters, so styled text such as a Spannable still
     * matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
