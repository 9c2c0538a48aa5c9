/*
 * Drives the change-password page with a proxy user service. The proxy returns a verification
 * rule, keeps every argument sent to changePassword, and completes all other calls with no value.
 * RxJava's io scheduler and RxAndroid's main-thread scheduler are both replaced by trampoline. The
 * page's requests and their results therefore run on the test thread during setup and the click,
 * so no polling loop is needed. The connector is DeviceTypeListActivityTest.Connector wrapping the
 * proxy. The test fills the three fields, presses confirm, and checks one request with the typed
 * values and a finishing page.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The password change page (route /profile/ChangePasswordActivity), opened as the login page opens
 * it after a login with the default password, sends the typed old and new passwords once they
 * meet the device's rule, and closes when the device accepts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    @After
    public void tearDown() {
        // Both plugin sets are reset so the trampoline overrides do not carry into other tests in
        // the same JVM.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sendsTheTypedPasswordsAndClosesWhenAccepted() {
        // Both handlers are set before the page is built so that the requests it makes from the
        // start also run synchronously.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A list rather than a single slot lets the test prove the request was sent exactly once.
        List<ChangePwdBean> sent = new ArrayList<>();
        InvocationHandler user = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getVerificationRule":
                    // The pattern ".*" accepts any text, so only the 8 to 20 length limit applies.
                    // "Newpass_2024" is 12 characters and passes.
                    return Observable.just(new BaseResponse<>(new VerificationRuleInfo.Builder("1")
                        .minLen(8).maxLen(20).regExp(".*").build()));
                case "changePassword":
                    sent.add((ChangePwdBean) args[0]);
                    // The test expects the page to treat this response as accepted, as the
                    // finishing check shows.
                    return Observable.just(new BaseResponse<>(0));
                default:
                    // Any other call completes without emitting, so it neither fails nor delivers
                    // data.
                    return Observable.empty();
            }
        };
        UserApi api = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, user);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(UserApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Bundle extras = new Bundle();
        extras.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
        // With the old password required, the test expects the old-password field to be visible
        // with its hint.
        extras.putBoolean("MODIFY_PWD_NEED_OLD_PWD", true);
        extras.putString("login_user_name", "admin");
        extras.putString("MODIFY_PWD_TYPE", "modify_force_user_password");
        RouterUtils.startActivity("/profile/ChangePasswordActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChangePasswordActivity page = Robolectric.buildActivity(ChangePasswordActivity.class, routed).setup().get();
        // Idling runs anything the page posted to the main looper while it was being set up.
        shadowOf(Looper.getMainLooper()).idle();

        EditText oldPwd = page.findViewById(R.id.et_old_pwd);
        assertTrue(oldPwd.isShown());
        assertEquals(page.getString(R.string.old_password_hint), oldPwd.getHint().toString());
        assertTrue(page.findViewById(R.id.et_confirm_pwd).isShown());
        assertTrue(page.findViewById(R.id.btn_cancel).isShown());
        // These are the values the recorded request must carry.
        oldPwd.setText("Changeme123");
        ((EditText) page.findViewById(R.id.et_new_pwd)).setText("Newpass_2024");
        ((EditText) page.findViewById(R.id.et_confirm_pwd)).setText("Newpass_2024");
        TextView confirm = page.findViewById(R.id.btn_confirm);
        assertEquals(page.getString(R.string.confirm), confirm.getText().toString());
        assertTrue(confirm.isShown());
        confirm.performClick();
        // Idling runs anything posted by the click before the request is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // One entry means one changePassword call for the single click.
        assertEquals(1, sent.size());
        assertEquals("Changeme123", sent.get(0).getOldPwd());
        assertEquals("Newpass_2024", sent.get(0).getNewPwd());
        // The page closes once the change is accepted.
        assertTrue(page.isFinishing());
    }
}
