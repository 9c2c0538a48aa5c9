/*
 * Routes to the system time page, finds its time fragment, and presses submit with a CloudService
 * proxy that accepts only setTimeInfo. Each payload it receives goes into a list. The io and main
 * Rx schedulers are replaced with trampoline so the send and its reply finish during the click.
 * The test then checks the page is finishing with its settings result.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.configuration.functions.SiteTimeConfigFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.monitor.model.DebouncedClickListener;

import cloud.CloudService;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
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
 * The system time page (/configuration/SystemTimeActivity) hosts the time settings; submitting
 * sends the time to the device and, once it is taken, closes with the settings result.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemTimeActivityTest {
    /**
     * Arguments passed to setTimeInfo, one per send.
     */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // The debounce listener keeps click times in a static map across tests; clearing it keeps
        // an earlier click from blocking the submit click here.
        DebouncedClickListener.lastClickTimes.clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            // The only call answered with success; any other CloudService method emits an error.
            if ("setTimeInfo".equals(method.getName())) {
                sent.add(args[0]);
                return Observable.just(BaseResponse.succeed(true));
            }
            return Observable.error(new UnsupportedOperationException(method.getName()));
        };
        CloudService cloud = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CloudService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(CloudService.class, cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aTakenTimeClosesThePageWithTheResult() {
        RouterUtils.startActivity("/configuration/SystemTimeActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemTimeActivity page = Robolectric.buildActivity(SystemTimeActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The time settings are a fragment in the page's R.id.fragment container; the submit
        // button belongs to that fragment.
        Fragment time = page.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(time instanceof SiteTimeConfigFragment);

        ((SiteTimeConfigFragment) time).submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one send is expected from one submit.
        assertEquals(1, sent.size());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result carries the extra OpenSiteSettingResult with the text "{}".
        assertEquals("{}", shadowOf(page).getResultIntent().getStringExtra("OpenSiteSettingResult"));
    }
}
