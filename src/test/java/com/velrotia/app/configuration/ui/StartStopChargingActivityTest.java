/*
 * Checks the start/stop charging page against two service proxies that share one handler and one
 * call log. GunConnector registers the DeviceApi and BusinessPlatformApi proxies. The handler
 * answers by method name alone, so both interfaces see the same single gun with a Stop/Start
 * signal. The first test asks the maintenance view model for its tool list. The second drives the
 * page's selection dialog and compares the logged list and set calls in order.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;
import app.renbedor.api.BusinessPlatformApi;
import app.viewmodel.LiveBusinessViewModel;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start/stop page (/configuration/StartStopChargingActivity) lists the charging guns with their
 * start/stop signal; picking another state in a gun's dialog writes it to the gun and reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartStopChargingActivityTest {
    /**
     * Connector that exposes only the two given services. connect emits an empty response,
     * changeCer emits nothing, and close does nothing.
     */
    static class GunConnector extends AbstractServiceConnector {
        GunConnector(DeviceApi devices, BusinessPlatformApi platform) {
            addService(DeviceApi.class, devices);
            addService(BusinessPlatformApi.class, platform);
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
    }

    /**
     * Log shared by both proxies: "list <type id>" for each device query and "set <id>=<value>"
     * for each write.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Builds a proxy of the given interface around one gun, g1 "Gun 1", whose Charging signal maps
     * "0" to Stop and "1" to Start and currently reads "0". Each call makes its own gun and
     * signal, but both proxies write to the same call log.
     */
    private <T> T fake(Class<T> type) {
        Device gun = new Device();
        gun.setDeviceId("g1");
        gun.setDeviceName("Gun 1");
        LiveSignalInfo signal = new LiveSignalInfo();
        LinkedHashMap<String, String> states = new LinkedHashMap<>();
        states.put("0", "Stop");
        states.put("1", "Start");
        signal.setEnumNameRes(states);
        signal.setSigValue("0");
        signal.setSigIdNameEnRes("Charging");
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDevicesByTypeId":
                    calls.add("list " + args[0]);
                    return Observable.just(BaseResponse.succeed(Collections.singletonList(gun)));
                case "getDeviceSignal":
                    return Observable.just(BaseResponse.succeed(signal));
                case "isSupportStartStopCharging":
                    return Observable.just(BaseResponse.succeed(Boolean.TRUE));
                case "setDeviceValue":
                    calls.add("set " + args[0] + "=" + args[1]);
                    return Observable.just(BaseResponse.succeed(Boolean.TRUE));
                default:
                    // Default interface methods run their own body; any other unlisted method
                    // emits an error, so an unexpected call shows up as a failed stream.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {type}, handler));
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApi devices = fake(DeviceApi.class);
        BusinessPlatformApi platform = fake(BusinessPlatformApi.class);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new GunConnector(devices, platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void theChargeHostsMaintenanceListOffersThePageWhenTheDeviceSupportsIt() {
        LiveBusinessViewModel maintenance = new LiveBusinessViewModel();
        // The tool list is built for a charge host, and the proxy reports start/stop charging as
        // supported.
        maintenance.chargeHostDevice = true;
        maintenance.loadLiveOmTool();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(maintenance.getPrimaryItems().getValue().stream()
            .anyMatch(item -> "/configuration/StartStopChargingActivity".equals(item.getPagePath())));
    }

    @Test
    public void pickingStartWritesItToTheGunAndReloads() {
        StartStopChargingActivity page =
            Robolectric.buildActivity(StartStopChargingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.statusAdapter.getItemCount());
        page.showDialogFor(page.statusAdapter.getData().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The LinkedHashMap keeps insertion order, so the options come out as Stop, Start. The
        // current value "0" is the first key, so index 0 is preselected.
        assertEquals(Arrays.asList("Stop", "Start"), page.selectDialog.items);
        assertEquals(0, page.selectDialog.selectedIndex);
        // Choosing index 1 picks Start, whose key "1" is the value written to g1.
        page.selectDialog.selectionListener.apply(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The page loads the guns once on start, writes the new state, then loads them again. The
        // type id it queries appears as the first list argument.
        assertEquals(Arrays.asList("list 0xb20d", "set g1=1", "list 0xb20d"), calls);
    }
}
