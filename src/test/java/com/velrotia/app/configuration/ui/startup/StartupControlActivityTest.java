/*
 * Drives the scan-to-start page against a fake charger. setUp makes RxJava run synchronously, puts
 * a dynamic proxy of UserApi behind the service connector and stores the SN and code that the page
 * reads. Each test opens the page through its route, types a password and taps confirm. The proxy
 * records every password it is sent in sent and answers with an 18-byte body whose last byte is
 * result, so a test picks the charger's verdict by setting result before opening the page.
 */
package com.velrotia.app.configuration.ui.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.platform.monitor.MessageHolder;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.uikit.views.ContentItemView;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scan-to-start page (/ChargeOneOm/StartupControlActivity) shows the charger's SN and
 * verification code, sends the power-on password and goes on to the login page when the charger
 * accepts it; a refused password keeps the page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupControlActivityTest {
    private final List<String> sent = new ArrayList<>();

    /**
     * The byte placed at index 17 of each reply; its default of 0 is the accepted answer in the
     * first test, and the second test sets 1 to get a refusal.
     */
    private byte result;

    @Before
    public void setUp() {
        // Trampoline schedulers run the io and main-thread work inline on the test thread, so the
        // request and its reply finish within performClick and the idle that follows.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler handler = (proxy, method, args) -> {
            if ("requestWithPassword".equals(method.getName())) {
                sent.add((String) args[0]);
                byte[] body = new byte[18];
                body[17] = result;
                return Observable.just(BaseResponse.succeed(new Response(null, 0, body)));
            }
            // Default interface methods keep their own bodies, and any other call gets an error
            // Observable naming the method, so an unexpected request shows up as a failure.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi charger = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
                () -> new DeviceTypeListActivityTest.Connector(UserApi.class, charger));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        MessageHolder.getInstance().putMessage("key_startup_sn", "SN0001");
        MessageHolder.getInstance().putMessage("key_startup_code", "4321");
    }

    @After
    public void tearDown() {
        // Drops the connector and both scheduler overrides so the next test does not inherit this
        // test's fake charger.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private StartupControlActivity open() {
        RouterUtils.startActivity("/ChargeOneOm/StartupControlActivity");
        // The route call leaves a started intent on the application's shadow; building the page
        // from that intent gives it whatever extras the route adds.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StartupControlActivity page = Robolectric.buildActivity(StartupControlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void enter(StartupControlActivity page, String password) {
        // Child 1 of the password item is cast to EditText and taken as its text field.
        ContentItemView passwordItem = page.findViewById(R.id.password_item);
        ((EditText) passwordItem.getChildViewAt(1)).setText(password);
        page.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAcceptedPasswordGoesOnToLogin() {
        StartupControlActivity page = open();
        ContentItemView snItem = page.findViewById(R.id.sn_item);
        ContentItemView codeItem = page.findViewById(R.id.verify_code_item);
        assertEquals("SN0001", ((TextView) snItem.getChildViewAt(0)).getText().toString());
        assertEquals("4321", ((TextView) codeItem.getChildViewAt(0)).getText().toString());
        // With no password entered yet, confirm starts disabled.
        assertFalse(page.findViewById(R.id.confirm_button).isEnabled());

        // The spaces around the password are deliberate: the assertion below expects the charger
        // to receive Start#1 without them.
        enter(page, " Start#1 ");

        assertEquals(List.of("Start#1"), sent);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals("com.velrotia.app.login.ui.login.LoginActivity", login.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusedPasswordKeepsThePage() {
        // Set before opening, so the only reply carries 1 in its last byte, which the page treats
        // as a refusal.
        result = 1;
        StartupControlActivity page = open();
        enter(page, "Wrong#1");

        assertEquals(List.of("Wrong#1"), sent);
        assertFalse(page.isFinishing());
        // No activity was started, so the page did not move on to login.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
