/*
 * Robolectric test that backs DeviceApi with a java.lang.reflect.Proxy answering getDevicesPage,
 * registers it through a connector for SystemType.UNKNOWN, and opens the monitor bench for a
 * sample room via MonitorBenchActivity.startWithDevice. It then polls the activity's fragments
 * until a visible DeviceMonitorFragment's adapter holds the room's two children, and checks their
 * order. tearDown destroys the connector after each test.
 */
package com.velrotia.app.site.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.site.monitor.DeviceMonitorFragment;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site monitor bench (route /monitor/LanleRioMonitorBenchActivity) opened for a sample room asks
 * the device for its tree and lists the room's devices in its device tab (LanleRioMonitorDeviceFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioMonitorBenchActivityTest {
    /**
     * Builds a Device with the four fields the test sets; the two inverters are given null
     * children.
     */
    private static Device device(String id, String type, String name, List<Device> children) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceTypeId(type);
        device.setDeviceName(name);
        device.setChildren(children);
        return device;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void sampleRoomListsItsDevices() throws Exception {
        // One root with id 0 and type -10000 holding two devices of type 38; the order matters,
        // since Inverter B is expected at index 1.
        List<Device> tree = List.of(device("0", "-10000", "Sample room",
            List.of(device("21", "38", "Inverter A", null), device("22", "38", "Inverter B", null))));
        // getDevicesPage returns the tree in a successful BaseResponse, default interface methods
        // run their own bodies through invokeDefault, and any other call returns an error
        // Observable carrying the method name, so an unexpected request emits an error instead of
        // returning null.
        InvocationHandler handler = (proxy, method, args) -> "getDevicesPage".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(tree))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(LanleRioMonitorBenchActivityTest.class.getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // The room passed here has no children, so the devices the page lists can only come from
        // the tree the proxy returns.
        MonitorBenchActivity.startWithDevice(device("0", "-10000", "Sample room", null), "/monitor/LanleRioMonitorBenchActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioMonitorBenchActivity.class.getName(), intent.getComponent().getClassName());
        LanleRioMonitorBenchActivity activity = Robolectric.buildActivity(LanleRioMonitorBenchActivity.class, intent).setup().get();
        DeviceMonitorFragment devices = null;
        // Runs at most 100 rounds of 20 ms; each round idles the main looper and rescans the
        // fragments, keeping the last visible DeviceMonitorFragment, and stops once its adapter
        // has at least two items.
        for (int i = 0; i < 100 && (devices == null || devices.adapter.getItemCount() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DeviceMonitorFragment && fragment.isVisible()) {
                    devices = (DeviceMonitorFragment) fragment;
                }
            }
        }
        // After a timeout devices may still be null or hold fewer items, and these checks then
        // fail.
        assertTrue(devices != null);
        assertEquals(2, devices.adapter.getItemCount());
        assertEquals("Inverter B", devices.adapter.getData().get(1).getDeviceName());
    }
}
