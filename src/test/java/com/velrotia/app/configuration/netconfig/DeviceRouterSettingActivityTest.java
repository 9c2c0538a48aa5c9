/*
 * Opens the router setting page against one handler shared by a DeviceApi proxy and a
 * SignalService proxy: getDeviceMap returns an empty map, queryTableData returns one fixed row,
 * and any other call errors. setUp makes io and main-thread Rx work run inline and registers the
 * connector before the page exists. tearDown destroys the connector and resets both plugin hooks.
 * The test then checks which fragment the page chose and what its connect-mode views show.
 */
package com.velrotia.app.configuration.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The router setting page (/configuration/RouterSetting) reads the pile's connection type: a
 * networked pile in FE mode shows the mode choice set to FE and the wired IP settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceRouterSettingActivityTest {
    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every queryTableData call gets this same single row, whatever it asks for, with 0x1102
        // and 0x2102 both set to 0; the page's checks below follow from those two values.
        LinkedHashMap<String, String> row = new LinkedHashMap<>();
        row.put("0x1102", "0");
        row.put("0x2102", "0");
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDeviceMap":
                    // An empty device map: the page gets no devices, so the queried row alone is
                    // expected to decide the mode.
                    return Observable.just(BaseResponse.succeed(new HashMap<>()));
                case "queryTableData":
                    return Observable.just(BaseResponse.succeed(List.of(row)));
                default:
                    return Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        // Both proxies use the same handler, so DeviceApi and SignalService calls are answered by
        // method name alone.
        DeviceApi devices = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, device);
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(DeviceApi.class, devices);
            connector.addService(SignalService.class, signals);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aNetworkedPileInFeModeShowsTheWiredSettings() {
        // A null bundle starts the route without extras.
        RouterUtils.startActivity("/configuration/RouterSetting", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceRouterSettingActivity page = Robolectric.buildActivity(DeviceRouterSettingActivity.class, start)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame checks identity: the current fragment must be the page's own
        // ipSettingFragment instance.
        assertSame(page.ipSettingFragment, page.currentFragment);
        // The cl2 group must be visible and tvConnectMode must show cfg_fe.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl2).getVisibility());
        assertEquals(page.getString(R.string.cfg_fe),
            ((TextView) page.findViewById(R.id.tvConnectMode)).getText().toString());
    }
}
