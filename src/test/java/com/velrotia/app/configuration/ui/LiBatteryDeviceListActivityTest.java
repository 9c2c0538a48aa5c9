/*
 * Runs the Li-battery device list against a proxied DeviceApi and checks its rows, the confirm
 * button's enabled state and the export page it starts. setUp makes io work run inline, fakes two
 * batteries and registers, then creates, a connector for SystemType.UNKNOWN. tearDown destroys the
 * connector and restores the Rx schedulers so later tests are unaffected.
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
import app.device.DeviceApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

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
 * The Li-battery device list (/configuration/LiBatteryDeviceListActivity) lists the device's
 * batteries after an "all" row; ticking "all" picks every battery and confirm, for a log export
 * (type 108), opens the export page with the picked batteries.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryDeviceListActivityTest {
    @Before
    public void setUp() {
        // With io work on the trampoline the device query completes synchronously, so one looper
        // drain after setup is enough for the list to be filled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Device> batteries = new ArrayList<>();
        for (String id : new String[] {"11", "12"}) {
            Device battery = new Device();
            battery.setDeviceId(id);
            battery.setDeviceName("Battery " + id);
            batteries.add(battery);
        }
        // The proxy answers getDevicesPage with the two batteries and echoes the first argument of
        // updateDevices; default interface methods run their own body, and any other call yields
        // an error Observable naming the method.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDevicesPage":
                    return Observable.just(BaseResponse.succeed(batteries));
                case "updateDevices":
                    return Observable.just(BaseResponse.succeed(args[0]));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, handler);
        // The supplier wraps the proxy in the shared Connector from DeviceTypeListActivityTest;
        // createConnector is then called for the same type, so the page's service lookups reach
        // the fake.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void pickingAllBatteriesOpensTheExportPage() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LiBatteryDeviceListActivity.class)
            .putExtra("type", "108");
        LiBatteryDeviceListActivity page =
            Robolectric.buildActivity(LiBatteryDeviceListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two batteries give three rows, so one row comes before them; index 2 is therefore the
        // second battery, Battery 12.
        assertEquals(3, page.adapter.getData().size());
        assertEquals("Battery 12", page.adapter.getData().get(2).getDeviceName());
        // Confirm starts disabled and becomes enabled once the leading row at index 0 is toggled.
        assertFalse(page.findViewById(R.id.tvConfirm).isEnabled());
        page.toggleItem(page.adapter.getData().get(0));
        assertTrue(page.findViewById(R.id.tvConfirm).isEnabled());
        page.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExportFileActivity.class.getName(), next.getComponent().getClassName());
        // Both batteries come back in the extra, in list order, which is why the first id is 11.
        ArrayList<Device> picked = next.getParcelableArrayListExtra("key_device_list");
        assertEquals(2, picked.size());
        assertEquals("11", picked.get(0).getDeviceId());
    }
}
