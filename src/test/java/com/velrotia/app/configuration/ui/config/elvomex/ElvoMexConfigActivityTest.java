/*
 * Builds the activity against a fake device and checks that one of the page's menu views shows
 * "4G". setUp replaces BusinessPlatformApi with a dynamic proxy that answers only the network mode
 * priority request. It registers a connector holding that proxy and creates it through
 * ServiceFacade before any page is built. RxJava's io and Android main schedulers are swapped for
 * trampoline, so the device answer is handled during setup. tearDown undoes both the connector and
 * the scheduler hooks so later tests start clean.
 */
package com.velrotia.app.configuration.ui.config.elvomex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.uikit.views.ConfigMenuView;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The O&M module configuration page (route /ui/config/elvomex/ElvoMexConfigActivity) asks the
 * device for its network mode priority and shows the first priority as the text its value stands
 * for.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvoMexConfigActivityTest {
    /**
     * Minimal connector whose only job is to carry the fake platform proxy. Its connection hooks
     * do no real work.
     */
    static class OmConnector extends AbstractServiceConnector {
        OmConnector(BusinessPlatformApi platform) {
            // Adds the proxy keyed by the BusinessPlatformApi interface, so a service lookup by
            // that interface gets the fake.
            addService(BusinessPlatformApi.class, platform);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            // Connecting emits one empty response and completes, with no network involved.
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            // Emits nothing and completes at once, so a certificate change never reports a result.
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }

    @Before
    public void setUp() {
        // Trampoline runs each task immediately on the calling thread. Without it the device reply
        // would arrive on another thread after the assertion.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // LinkedHashMap keeps the insertion order of the enum entries, so "1" stays the first
        // option.
        LinkedHashMap<String, String> modes = new LinkedHashMap<>();
        modes.put("1", "4G");
        modes.put("2", "WLAN");
        SignalDataBean first = new SignalDataBean();
        first.setName("First priority");
        // The value "1" looks up "4G" in the enum list built above, and that is the text the test
        // expects.
        first.setValue("1");
        first.setEnumList(modes);
        NetworkModePriorityBean priority = new NetworkModePriorityBean();
        priority.setFirstPriorityItem(first);
        // Answers getNetworkModePriority with the prepared bean. Default interface methods run
        // their own body, and every other abstract call gets an Observable that errors with the
        // method name.
        InvocationHandler device = (proxy, method, args) -> {
            if ("getNetworkModePriority".equals(method.getName())) {
                return Observable.just(new BaseResponse<>(priority));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        // The factory is registered for SystemType.UNKNOWN, and the next line creates the
        // connector from it. Both must happen before the activity is built.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new OmConnector(platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Drops the connector and restores the normal schedulers, so the proxy and trampoline do
        // not leak into other tests.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Walks the view tree depth first. It also descends into a ConfigMenuView's own children, so
     * nested menu views are collected as well.
     */
    private static void collectMenus(View view, List<ConfigMenuView> menus) {
        if (view instanceof ConfigMenuView) {
            menus.add((ConfigMenuView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMenus(((ViewGroup) view).getChildAt(i), menus);
            }
        }
    }

    @Test
    public void theFirstPriorityShowsItsModeName() {
        ElvoMexConfigActivity page = Robolectric.buildActivity(ElvoMexConfigActivity.class).setup().get();
        // Runs any tasks still posted to the main looper, so UI updates queued during setup are
        // applied before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<ConfigMenuView> menus = new ArrayList<>();
        collectMenus(page.getWindow().getDecorView(), menus);
        // Passes if at least one collected menu has "4G" as its right-hand text, whatever its
        // position.
        assertTrue(menus.stream().anyMatch(menu -> "4G".equals(menu.rightContent)));
    }
}
