/*
 * Drives MonitorBenchActivity against a fake DeviceApi. Each test builds a dynamic proxy that
 * answers one named method with a canned BaseResponse, registers it as the connector for
 * SystemType.UNKNOWN, starts the bench with startWithDevice, and builds the activity from the
 * recorded intent. The main looper is then idled in short polls until the wanted fragment or text
 * appears. tearDown destroys the connector and resets the RxJava hooks so the next test starts
 * without either.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.monitor.fragment.MonitorDeviceFragment;
import app.monitor.fragment.MonitorDeviceV2Fragment;
import app.monitor.fragment.MonitorOverviewFragmentTest;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
 * The monitor bench (route /monitor/MonitorBenchActivity) opened for a sample room asks the device
 * for its tree, shows the room's devices in its device tab (MonitorDeviceFragment), and opens the
 * bench of a tapped device; in the UX2 theme the device tab (MonitorDeviceV2Fragment) asks the device
 * again on a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorBenchActivityTest {
    /**
     * Builds a bare Device with only its id, type id, name and children set; null children give a
     * leaf, as for the device the bench is opened with.
     */
    private static Device device(String id, String type, String name, List<Device> children) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceTypeId(type);
        device.setDeviceName(name);
        device.setChildren(children);
        return device;
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and draining the main looper each round, which gives
     * work posted from other threads about two seconds to land. Returns the first visible fragment
     * of the given type, or null if none shows in time; the callers assert against null.
     */
    private static <T extends Fragment> T shownFragment(MonitorBenchActivity activity, Class<T> type)
            throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isVisible()) {
                    return type.cast(fragment);
                }
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        // Both settings are process-wide: without this, the next test would reach this test's
        // proxy and run its IO work on the trampoline.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void deviceBenchShowsTheSignalsThatComeAtOnce() throws Exception {
        // the device's answers come before the page's queue runs (as a near server's may): Over view still shows them
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The page shows a row by its name followed by its unit in brackets, so this KPI is looked
        // for below as "Input voltage(V)".
        KpiInfo kpi = new KpiInfo();
        kpi.setSigId("10000");
        kpi.setSigName("Input voltage");
        kpi.setSigUnit("V");
        kpi.setSigValue("230.4");
        KpiGroup group = new KpiGroup();
        group.setGroupName("Input");
        group.setKpiInfoList(List.of(kpi));
        // Only getKpiGroupsByDevice is answered. Default interface methods run their own body
        // through invokeDefault, and any other call returns an Observable error that names the
        // method, so an unexpected request shows up as an error rather than as null.
        InvocationHandler handler = (proxy, method, args) -> "getKpiGroupsByDevice".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(List.of(group)))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        // The connector wraps the proxy under DeviceApi.class, and createConnector for the same
        // SystemType follows right after so the bench's requests reach this proxy.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // startWithDevice only records the start here, so its intent is read back from the shadow
        // application and fed to buildActivity.
        MonitorBenchActivity.startWithDevice(device("NE=1000.1", "0", "Site Alpha UPS", null), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MonitorBenchActivity activity = Robolectric.buildActivity(MonitorBenchActivity.class, intent).setup().get();
        android.view.View page = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !MonitorOverviewFragmentTest.shows(page, "Input voltage(V)"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(MonitorOverviewFragmentTest.shows(page, "Input voltage(V)"));
    }

    @Test
    public void sampleRoomListsItsDevicesAndOpensATappedOne() throws Exception {
        // The tree's root is the sample room, with two inverters as children. The bench is opened
        // with a childless copy of the room, so the rows in the device tab can only come from
        // getDevicesPage.
        List<Device> tree = List.of(device("0", "-10000", "Sample room",
            List.of(device("21", "38", "Inverter A", null), device("22", "38", "Inverter B", null))));
        InvocationHandler handler = (proxy, method, args) -> "getDevicesPage".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(tree))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        MonitorBenchActivity.startWithDevice(device("0", "-10000", "Sample room", null), null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MonitorBenchActivity activity = Robolectric.buildActivity(MonitorBenchActivity.class, intent).setup().get();
        MonitorDeviceFragment devices = shownFragment(activity, MonitorDeviceFragment.class);
        assertTrue(devices != null);
        RecyclerView list = devices.requireView().findViewById(R.id.rv);
        // The list has one row per child in the tree; the room itself is not a row.
        assertEquals(2, list.getAdapter().getItemCount());
        // RecyclerView creates view holders only during a layout pass, so the list is measured and
        // laid out in a 1080 by 1920 frame before position 1, Inverter B, can be looked up and
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click records a new start of the bench itself, with the tapped child's id and name
        // as extras.
        Intent bench = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MonitorBenchActivity.class.getName(), bench.getComponent().getClassName());
        assertEquals("22", bench.getStringExtra("device_id"));
        assertEquals("Inverter B", bench.getStringExtra("device_name"));
    }

    @Test
    public void ux2DeviceTabReloadsTheRoomOnAPull() throws Exception {
        // Counts only the room-scoped calls, so the last check can tell that the pull asked
        // exactly once.
        java.util.concurrent.atomic.AtomicInteger pulls = new java.util.concurrent.atomic.AtomicInteger();
        // The tree holds one inverter under the room and the room answer holds two, so the adapter
        // going from 1 to 2 items shows that the pull's answer replaced the first.
        List<Device> tree = List.of(device("0", "-10000", "Sample room", List.of(device("21", "38", "Inverter A", null))));
        List<Device> room = List.of(device("21", "38", "Inverter A", null), device("23", "38", "Inverter C", null));
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getDevicesPage".equals(method.getName())) {
                // the bench looks at the whole tree (scope 0), the device tab's pull at the room (scope 1)
                if (Integer.valueOf(1).equals(args[1])) {
                    pulls.incrementAndGet();
                    return Observable.just(BaseResponse.succeed(room));
                }
                return Observable.just(BaseResponse.succeed(tree));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // The UX2 theme is a static setting; the finally block restores it, so later tests get the
        // usual theme even if an assertion here fails.
        BaseActivity.setUniqueTheme(com.velrotia.app.uikit.R.style.SkinAppTheme_Ux2);
        try {
            MonitorBenchActivity.startWithDevice(device("0", "-10000", "Sample room", null), null);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            MonitorBenchActivity activity = Robolectric.buildActivity(MonitorBenchActivity.class, intent).setup().get();
            assertTrue(activity.isThemeUx2());
            MonitorDeviceV2Fragment devices = shownFragment(activity, MonitorDeviceV2Fragment.class);
            assertTrue(devices != null);
            assertEquals(1, devices.deviceAdapter.getItemCount());

            DPRefreshView refresh = devices.requireView().findViewById(R.id.refresh_layout);
            // The refresh view is put in its pending state and its listener is called directly, as
            // a pull gesture would do. The final assertion checks that the tab cleared the pending
            // flag once the room came back.
            DPRefreshView.setRefreshPending(refresh, true);
            refresh.onRefreshListener.onRefresh();
            for (int i = 0; i < 100 && devices.deviceAdapter.getItemCount() != 2; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, devices.deviceAdapter.getItemCount());
            assertEquals(1, pulls.get());
            assertTrue(!refresh.isRefreshPending());
        } finally {
            BaseActivity.restoreUniqueTheme();
        }
    }
}
