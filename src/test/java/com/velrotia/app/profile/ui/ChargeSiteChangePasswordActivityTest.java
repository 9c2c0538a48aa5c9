/*
 * Opens the charging-station change-password page with the extras a forced change uses. Its proxy
 * user service returns the same rule as the V2 page test and wraps the proxy in
 * DeviceTypeListActivityTest.Connector. No schedulers are replaced, so the test waits by polling,
 * first for the rule and then for the page to finish. It types the three fields and presses the
 * button next to them. It then checks the user name from the extras, both passwords, and a
 * RESULT_OK result.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.profile.R;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging-station change-password page (/profile/ChargeSiteChangePasswordActivity), opened
 * after login as the login page opens it, sends the user's new password and closes with OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeSiteChangePasswordActivityTest {
    /**
     * A fresh test instance per method means this slot starts null.
     */
    private final ChangePwdBean[] sent = new ChangePwdBean[1];

    @After
    public void tearDown() {
        // Only the connector is torn down here.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void anAcceptedChangeClosesWithOk() {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getVerificationRule":
                    // The rule allows 8 to 20 letters, digits or '#', and both typed passwords are
                    // nine characters from that set.
                    return Observable.just(new BaseResponse<>(new VerificationRuleInfo.Builder("65535#1")
                            .minLen(8).maxLen(20).regExp("^[A-Za-z0-9#]+$").ruleDescription("8-20 characters").build()));
                case "changePassword":
                    sent[0] = (ChangePwdBean) args[0];
                    // The test expects this response to count as accepted, since it waits for the
                    // page to finish.
                    return Observable.just(new BaseResponse<>(0, "", 0));
                default:
                    // Default methods run their own bodies, and any other abstract call returns an
                    // error naming the method.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                            : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        UserApi server = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
                () -> new DeviceTypeListActivityTest.Connector(UserApi.class, server));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The extras of LoginActivity.buildModifyPwdBundle after a login with the default password.
        Bundle extras = new Bundle();
        extras.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
        extras.putBoolean("MODIFY_PWD_NEED_OLD_PWD", true);
        // "admin" is the user name the request is checked against. It comes from this extra, not
        // from typing.
        extras.putString("login_user_name", "admin");
        extras.putString("MODIFY_PWD_TYPE", "modify_force_user_password");
        RouterUtils.startActivity("/profile/ChargeSiteChangePasswordActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChargeSiteChangePasswordActivity page =
                Robolectric.buildActivity(ChargeSiteChangePasswordActivity.class, routed).setup().get();
        // Typing waits until the page holds the rule, so its checks run with the rule above.
        await(() -> page.ruleInfo != null);

        ((EditText) page.findViewById(R.id.et_old_pwd)).setText("Old#12345");
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("New#67890");
        ((EditText) page.findViewById(R.id.et_confirm_pwd)).setText("New#67890");
        // bound_4 also names a view of the page's title bar: the button is the fields' sibling.
        ((android.view.View) page.findViewById(R.id.et_confirm_pwd).getParent()).findViewById(R.id.bound_4).performClick();
        // Polling continues until the accepted change closes the page, or about two seconds pass.
        await(page::isFinishing);

        // The user name travels from the routed extras into the request.
        assertEquals("admin", sent[0].getUserName());
        assertEquals("Old#12345", sent[0].getOldPwd());
        assertEquals("New#67890", sent[0].getNewPwd());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * Polls up to 100 times with a 20 ms sleep and a main-looper idle each time. On timeout it
     * returns quietly so the assertions report the failure, and an interrupt becomes an
     * AssertionError.
     */
    private static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
