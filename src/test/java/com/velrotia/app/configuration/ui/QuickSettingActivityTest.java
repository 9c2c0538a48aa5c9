/*
 * Routes to the quick settings page and drives it under Robolectric, with every UserApi call
 * answered by a dynamic proxy that records the method name and reports success. setUp swaps the io
 * and main-thread Rx schedulers for trampoline and installs the connector before the page exists,
 * so its requests run at once on the test thread. tearDown closes the connector and resets both
 * plugin hooks so later tests start clean.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;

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
 * The quick settings page (/configuration/QuickSettingActivity) has no step to complete without
 * pages; leaving it logs the user out and goes back to the login history as a new task.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingActivityTest {
    /**
     * Method names in the order the proxy received them; the test expects exactly one entry.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs each task at once on the calling thread, so work the page moves to io or
        // back to main ends before the next test line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Answers any UserApi method alike: records its name, then emits a successful response
        // wrapping true.
        InvocationHandler server = (proxy, method, args) -> {
            calls.add(method.getName());
            return Observable.just(BaseResponse.succeed(true));
        };
        UserApi api = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, server);
        // The factory runs when createConnector is called on the next line, so the proxy is wired
        // in before the page is built.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(UserApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Without these resets the trampoline hooks would carry over into other test classes in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void leavingLogsOutToTheLoginHistory() {
        RouterUtils.startActivity("/configuration/QuickSettingActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuickSettingActivity page = Robolectric.buildActivity(QuickSettingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.onCompleteClick();
        // The complete action on its own leaves the page open.
        assertFalse(page.isFinishing());

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Every proxied call is recorded, so any UserApi call other than a single logout makes
        // this fail.
        assertEquals(List.of("logout"), calls);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginHistoryActivity"));
        // Masking with CLEAR_TASK checks only that this flag is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(page.isFinishing());
    }
}
