/*
 * Checks that the routed ConfigFragment asks the device once for its settings menu and renders one
 * row per returned item. A dynamic proxy answers for SignalService: querySignalBatch records its
 * third argument and returns one SECTION_ITEM and one GROUP_ITEM, the definition and signal-id
 * lookups return empty lists, and other non-default methods fail. The Rx io and main schedulers
 * are replaced by trampoline, so the whole load runs synchronously during commitNow and the looper
 * idle. tearDown resets both plugins and drops the connector.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The generic settings tab (fragment route /configuration/ConfigFragment) asks the device for its
 * settings menu and shows its section and group rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheDevicesSettingsMenu() {
        // Trampoline schedulers run io and main-thread work inline on the calling thread, so the
        // fragment's load completes before the assertions without any polling.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Object> askedMenus = new ArrayList<>();
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "querySignalBatch":
                    // Records args[2] on every call, so the test can count how many menu requests
                    // the fragment made.
                    askedMenus.add(args[2]);
                    return Observable.just(BaseResponse.succeed(new ArrayList<>(Arrays.asList(
                        new MenuItem2(1, "Grid", MenuItem2.ItemType.SECTION_ITEM, 0),
                        new MenuItem2(2, "Grid parameters", MenuItem2.ItemType.GROUP_ITEM, 0)))));
                case "queryDefinitions":
                case "querySignalsByIds":
                    return Observable.just(BaseResponse.succeed(new ArrayList<>()));
                default:
                    // Default interface methods run their own bodies, so helpers built on the
                    // handled methods still work; any other method yields an error Observable
                    // named after the method, which makes unexpected calls fail.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, because AppCompat widgets require an AppCompat theme
        // on their activity.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        // A one-element array lets the router callback hand the fragment out, since a lambda may
        // only capture effectively final locals; the next line uses routed[0] at once, so the
        // callback must run before getFragment returns.
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/configuration/ConfigFragment", result -> routed[0] = result.getFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ConfigFragment page = (ConfigFragment) routed[0];
        // Exactly one menu query is expected; a second request during setup fails here.
        assertEquals(1, askedMenus.size());
        ViewGroup rows = page.requireView().findViewById(R.id.root);
        // Two children under R.id.root match the two menu items, and the group item at index 1
        // must be drawn as a ConfigItemView.
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(1) instanceof ConfigItemView);
    }
}
