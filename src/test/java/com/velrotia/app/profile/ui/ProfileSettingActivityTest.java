/*
 * Routes to the settings page with an appId and a function-config asset, builds the routed intent
 * under Robolectric, and drives logout twice against a UserApi made with a dynamic proxy. The
 * proxy counts calls to getVoidResult: the first call answers code -1, later calls answer code 0,
 * and any other non-default method errors. A connector registered for UNKNOWN carries that proxy
 * as its UserApi service. tearDown destroys the connector and clears ServiceFacade's stored state,
 * so the next test starts fresh.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.ui.callbacks.ProfileMeFragmentTest;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings page (/profile/ProfileSettingActivity) lists the functions of its config and logs
 * out through the server: a refused logout keeps the user on the page, an answered one opens the
 * login history.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void logsOutOnceTheServerEndsTheSession() throws InterruptedException {
        AtomicInteger logouts = new AtomicInteger();
        // Default interface methods run their own bodies through invokeDefault, so they still
        // reach getVoidResult and its counter. Any other abstract method returns an error
        // Observable named after the method, instead of returning null.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getVoidResult".equals(method.getName())) {
                // incrementAndGet makes the first call return 1, so attempt one gets -1 with
                // "refused" and attempt two gets 0 with an empty message.
                return Observable.just(logouts.incrementAndGet() == 1 ? new BaseResponse<Void>(-1, "refused")
                        : new BaseResponse<Void>(0, ""));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi server = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                // The instance initializer adds the service when the factory builds the connector,
                // so it is in place before the page looks it up.
                addService(UserApi.class, server);
            }

            @Override
            public Observable<BaseResponse<String>> connect() {
                return Observable.just(new BaseResponse<>());
            }

            @Override
            public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
                return Observable.empty();
            }

            @Override
            public void close() {
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Bundle extras = new Bundle();
        extras.putString("appId", "charge_one");
        extras.putString("funConfigInfo", "charge_one_setting_fun_en.json");
        // The recorded start intent is then handed to buildActivity, so the page receives the
        // routed extras.
        RouterUtils.startActivity("/profile/ProfileSettingActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileSettingActivity setting = Robolectric.buildActivity(ProfileSettingActivity.class, routed).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = setting.findViewById(android.R.id.content);
        // Checks that "About", one of the configured functions, appears under the content root.
        assertTrue(ProfileMeFragmentTest.shows(root, "About"));

        // Each pass clicks logout, confirms the dialog, and waits for the server call belonging to
        // that attempt.
        for (int attempt = 1; attempt <= 2; attempt++) {
            setting.findViewById(R.id.logoutCardView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CommonDialog2 dialog = (CommonDialog2) setting.getSupportFragmentManager()
                    .findFragmentByTag(CommonDialog2.class.getSimpleName());
            // Runs the dialog's confirm action directly, then removes the dialog so the next pass
            // finds a new one under the same tag.
            dialog.confirmListener.confirmCallBack();
            dialog.dismissNow();
            // The answer may arrive on another thread, so this polls up to 100 times at 20 ms each
            // (2 seconds at most) until the counter reaches the attempt number.
            for (int i = 0; i < 100 && logouts.get() < attempt; i++) {
                Thread.sleep(20);
            }
            // The extra pause and idle let the response reach the main looper before the toast and
            // the finishing state are checked.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (attempt == 1) {
                // A refused logout (code -1) shows a toast and leaves the page open.
                assertEquals("Network exception already", ShadowToast.getTextOfLatestToast());
                assertFalse(setting.isFinishing());
            }
        }
        // After the second, accepted logout, the login history page is started and the settings
        // page finishes.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.login.ui.activity.LoginHistoryActivity", next.getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
