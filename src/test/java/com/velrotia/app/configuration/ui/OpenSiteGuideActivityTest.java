/*
 * Checks the open-site guide and its location page against one handler standing in for both
 * OpenSiteService and CloudService. setUp clears the static click debounce times, trampolines io
 * and main-thread work, seeds a stored config of Site_A at 22.5, 113.9, and registers and creates
 * the connector. Every save, location or time zone call puts its first argument into sent for the
 * tests to inspect, and tearDown undoes the setup.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.monitor.model.DebouncedClickListener;
import app.opensite.OpenSiteService;

import cloud.CloudService;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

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
 * The open-site guide (/configuration/OpenSiteGuideActivity) shows the device's site settings, takes
 * back a site name the rule refuses, and saves a valid one; the location page of the site settings shows
 * the device's coordinates and writes valid ones, refusing a latitude out of range.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteGuideActivityTest {
    /**
     * Holds the first argument of each saveGuideConfig, setLocation and setTimeZone call in order,
     * so index 0 is the first write a test made.
     */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void setUp() {
        // lastClickTimes is static and outlives a test; clearing it keeps an earlier test's clicks
        // from affecting the debounce in this one.
        DebouncedClickListener.lastClickTimes.clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideOpenSiteConfigInfo stored = new GuideOpenSiteConfigInfo();
        stored.setSiteName("Site_A");
        stored.setLatitude("22.5");
        stored.setLongitude("113.9");
        // queryGuideConfig returns the seeded config, and all three write calls answer success
        // with true.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "queryGuideConfig":
                    return Observable.just(BaseResponse.succeed(stored));
                case "saveGuideConfig":
                case "setLocation":
                case "setTimeZone":
                    sent.add(args[0]);
                    return Observable.just(BaseResponse.succeed(true));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        OpenSiteService sites = (OpenSiteService) Proxy.newProxyInstance(loader, new Class<?>[] {OpenSiteService.class}, device);
        CloudService cloud = (CloudService) Proxy.newProxyInstance(loader, new Class<?>[] {CloudService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(OpenSiteService.class, sites);
            connector.addService(CloudService.class, cloud);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        DebouncedClickListener.lastClickTimes.clear();
    }

    @Test
    public void guideSavesAValidSiteName() {
        RouterUtils.startActivity("/configuration/OpenSiteGuideActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenSiteGuideActivity.class.getName(), intent.getComponent().getClassName());
        OpenSiteGuideActivity page = Robolectric.buildActivity(OpenSiteGuideActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Site_A", page.siteNameEditText.getText().toString());

        // The test expects the field to refuse this text and keep Site_A, while Site_B below is
        // accepted.
        page.siteNameEditText.setText("bad name!");
        assertEquals("Site_A", page.siteNameEditText.getText().toString());

        page.siteNameEditText.setText("Site_B");
        page.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved config object carries the edited name, and the page then finishes.
        assertEquals("Site_B", ((GuideOpenSiteConfigInfo) sent.get(0)).getSiteName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void chosenTimeZoneIsSavedToTheDevice() {
        // Built without a routed intent; the time zone result goes straight into onActivityResult
        // with the page's own request code, and index 42 must reach setTimeZone.
        OpenSiteGuideActivity page = Robolectric.buildActivity(OpenSiteGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TimeInfo.TimeZone zone = new TimeInfo.TimeZone();
        zone.setIndex(42);
        page.onActivityResult(OpenSiteGuideActivity.REQUEST_CODE_TIME_ZONE, Activity.RESULT_OK,
            new Intent().putExtra("key_time_zone", zone));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, ((TimeInfo.TimeZone) sent.get(0)).getIndex());
    }

    @Test
    public void locationPageWritesValidCoordinates() {
        // The coordinates shown still come from the stored config, so latitude reads 22.5 once the
        // looper is drained.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenSiteLocateSettingActivity.class)
            .putExtra("setting_single", false).putExtra("setting_title", "Location");
        OpenSiteLocateSettingActivity page =
            Robolectric.buildActivity(OpenSiteLocateSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText latitude = page.findViewById(R.id.latitudeEt);
        // Parsed as a number so the check holds whatever decimal format the field uses.
        assertEquals(22.5, Double.parseDouble(latitude.getText().toString()), 1e-9);

        View submit = page.findViewById(R.id.btnSubmit);
        // 95 is past the 90 degree latitude limit, so this submit must send nothing and sent stays
        // empty.
        latitude.setText("95");
        submit.setPressed(true);
        submit.performClick();
        assertTrue(sent.isEmpty());

        // Clearing the debounce times lets the second submit, made right after the first, go
        // through.
        DebouncedClickListener.lastClickTimes.clear();
        latitude.setText("30.25");
        submit.setPressed(true);
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // setLocation receives a Pair whose second element is the latitude text as typed, "30.25";
        // the page then returns RESULT_OK and finishes.
        assertEquals("30.25", ((Pair<?, ?>) sent.get(0)).second);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
