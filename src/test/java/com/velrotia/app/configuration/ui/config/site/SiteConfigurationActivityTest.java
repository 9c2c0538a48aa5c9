/*
 * Drives the site configuration page through a fake device signal service and checks what reaches
 * the device. setUp makes RxJava's io and main-thread schedulers run work inline. It then builds a
 * dynamic proxy of SignalService that serves one site named "SiteA", records each write into
 * writes, and installs it behind the SystemType.UNKNOWN connector. tearDown destroys that
 * connector and resets both plugin hooks so no state leaks into other tests. The test opens the
 * page by route, reads the loaded name, then submits an invalid name and a valid one.
 */
package com.velrotia.app.configuration.ui.config.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.configuration.databinding.SiteConfigBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The site configuration page (/ui/config/site/SiteConfigurationActivity) shows the device's site
 * name; a name that is not a site id is refused, a valid one written to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigurationActivityTest {
    /**
     * One entry per call to getSettingList, each a copy of the list the page sent; an empty list
     * means nothing was written.
     */
    private final List<List<ICommonSettingData>> writes = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task on the calling thread, so device calls and their
        // results complete inside the looper idle calls the test makes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SiteInfo site = new SiteInfo();
        site.updateData("SiteA");
        // Answers by method name: getSettings yields the site and getSettingList is treated as the
        // write. Default interface methods run their own body, and any other call fails with an
        // UnsupportedOperationException naming it, so an unexpected request surfaces as an error.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSettings":
                    return Observable.just(BaseResponse.succeed(List.of(site)));
                case "getSettingList":
                    // Copied so later changes to the page's list cannot alter what was recorded;
                    // the list itself is echoed back as a successful reply.
                    writes.add(new ArrayList<>((List<ICommonSettingData>) args[1]));
                    return Observable.just(BaseResponse.succeed(args[1]));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        // Registered before createConnector so the facade builds this connector, which offers the
        // proxy as its SignalService.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Reads the page's data binding through the mDataBinding field declared on
     * BaseDataBindingActivity, reached by reflection because the test has no other handle on the
     * edit field.
     */
    private static SiteConfigBinding binding(SiteConfigurationActivity page) throws Exception {
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        return (SiteConfigBinding) field.get(page);
    }

    @Test
    public void anInvalidSiteIdIsRefusedAndAValidOneWritten() throws Exception {
        // RouterUtils starts the route from the application, so the Intent is taken from the
        // application shadow and handed to Robolectric to build the page with it.
        RouterUtils.startActivity("/ui/config/site/SiteConfigurationActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SiteConfigurationActivity page = Robolectric.buildActivity(SiteConfigurationActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SiteA", page.siteConfig.getSiteValue());

        // "bad id!" holds a space and a "!"; the test expects the page to show the invalid input
        // toast and make no write.
        binding(page).siteNameEdit.setText("bad id!");
        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.cfg_invalid_input_error), ShadowToast.getTextOfLatestToast());
        assertTrue(writes.isEmpty());

        // "Site_B" is expected to pass, giving exactly one write whose first item is a SiteInfo
        // carrying the new name.
        binding(page).siteNameEdit.setText("Site_B");
        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, writes.size());
        assertEquals("Site_B", ((SiteInfo) writes.get(0).get(0)).getSiteName());
    }
}
