/*
 * Starts either tree page through its route over a DeviceApi proxy that answers every
 * getDevicesPage call with the same fixed two-level tree and counts those calls in pageRequests.
 * start() builds whichever class the route resolves to and waits until the top level has loaded.
 * The first test taps a second-level child and reads the bench intent. The second triggers a
 * refresh and watches the call count.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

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
 * The device tree (routes /monitor/DeviceTreeActivity and its V2) shows the device's top level, opens
 * the first node's children below it, and opens the monitor bench (route /monitor/MonitorBenchActivity)
 * for a tapped leaf; the V2 page's pull-to-refresh asks the device again.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTreeActivityTest {
    /**
     * Counts device page requests; JUnit makes a new test instance for each test method, so it
     * starts at zero every time.
     */
    private int pageRequests;

    /**
     * All nodes share type "38"; leaves here are given null children.
     */
    private static Device device(String id, String name, List<Device> children) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceTypeId("38");
        device.setDeviceName(name);
        device.setChildren(children);
        return device;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    private DeviceTreeActivity start(String path) throws Exception {
        // Two top nodes: the first with two children, ids 11 and 12, the second with none.
        List<Device> tree = List.of(
            device("1", "Logger", List.of(device("11", "Inverter 1", null), device("12", "Inverter 2", null))),
            device("2", "Meter", null));
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getDevicesPage".equals(method.getName())) {
                pageRequests++;
                return Observable.just(BaseResponse.succeed(tree));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity(path, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded from the intent's component, so one helper serves both routes;
        // asSubclass throws ClassCastException if the route leads outside DeviceTreeActivity.
        DeviceTreeActivity activity = (DeviceTreeActivity) Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(DeviceTreeActivity.class), intent).setup().get();
        for (int i = 0; i < 100 && activity.level1Adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheTreeAndOpensTheBenchForATappedLeaf() throws Exception {
        DeviceTreeActivity activity = start("/monitor/DeviceTreeActivity");
        assertEquals(2, activity.level1Adapter.getItemCount());
        // the first node's own entry and its two children
        assertEquals(3, activity.level2Adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.level2RecyclerView.getVisibility());

        RecyclerView level2 = activity.level2RecyclerView;
        // Without a measure and layout the RecyclerView binds no rows, and the view holder lookup
        // below would return null.
        level2.measure(0, 0);
        level2.layout(0, 0, 1080, 1920);
        // Position 0 is the first node's own entry and 1 its first child, so position 2 is device
        // 12.
        level2.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent bench = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MonitorBenchActivity.class.getName(), bench.getComponent().getClassName());
        assertEquals("12", bench.getStringExtra("device_id"));
        assertEquals("Inverter 2", bench.getStringExtra("device_name"));
    }

    @Test
    public void v2RefreshAsksTheDeviceAgain() throws Exception {
        DeviceTreeV2Activity activity = (DeviceTreeV2Activity) start("/monitor/DeviceTreeV2Activity");
        assertEquals(2, activity.level1Adapter.getItemCount());
        // Taken after the initial load, so only the refresh's request is counted.
        int before = pageRequests;
        // a pull: the layout marks the refresh pending and calls the page's listener
        DPRefreshView.setRefreshPending(activity.refreshLayout, true);
        activity.refreshLayout.onRefreshListener.onRefresh();
        for (int i = 0; i < 100 && pageRequests == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one more request: the refresh asks the device once.
        assertEquals(before + 1, pageRequests);
        // One more idle lets the end of the refresh be handled, after which the pending flag must
        // have been cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.refreshLayout.isRefreshPending());
    }
}
