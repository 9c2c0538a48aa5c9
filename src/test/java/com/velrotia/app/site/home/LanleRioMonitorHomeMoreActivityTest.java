/*
 * Drives the site real-time data page under Robolectric against a fake device. A dynamic proxy
 * stands in for DeviceApi and answers getKpiGroupsByDevice with a copy of the groups list, so
 * anything added to that list changes what the next request returns. The proxy is installed
 * through the connector factory before the page is routed to. The test then polls the main looper
 * until rows appear, adds a group, fires the refresh listener and polls again until the row count
 * grows. The connector is destroyed after the test.
 */
package com.velrotia.app.site.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site real-time data page (route /home/LanleRioMonitorHomeMoreActivity) lists the device's KPI
 * groups in its own layout, and a pull asks the device again and shows the new values.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioMonitorHomeMoreActivityTest {
    /**
     * The groups the fake device reports. The handler copies this list on each call, so a group
     * added after the first load shows up only on a later request.
     */
    private final List<KpiGroup> groups = new ArrayList<>();

    /**
     * Builds one KPI group whose signals get ids 1, 2, … in order and names "Signal 0", "Signal
     * 1", …. For the values "230" and "5" that gives two rows, with ids 1 and 2.
     */
    private static KpiGroup group(String name, String... values) {
        KpiGroup group = new KpiGroup();
        group.setGroupName(name);
        List<KpiInfo> kpis = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            KpiInfo info = new KpiInfo();
            info.setSigId(String.valueOf(i + 1));
            info.setSigName("Signal " + i);
            info.setSigValue(values[i]);
            kpis.add(info);
        }
        group.setKpiInfoList(kpis);
        return group;
    }

    @After
    public void tearDown() {
        // Destroys the connector created in the test so that later tests do not find it
        // registered.
        ServiceFacade.destroyConnector();
    }

    /**
     * Polls up to 100 times, sleeping 20 ms and then draining the main looper so that work posted
     * back from other threads runs. It returns after about 2 seconds even if done never holds, and
     * the assertion that follows then fails.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheKpiGroupsAndRefreshesOnPull() throws Exception {
        groups.add(group("Input", "230", "5"));
        // Only getKpiGroupsByDevice gets data. Default interface methods run their own body, and
        // every other call gets an error Observable named after the method.
        InvocationHandler handler = (proxy, method, args) -> "getKpiGroupsByDevice".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(new ArrayList<>(groups)))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(LanleRioMonitorHomeMoreActivityTest.class.getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        // Registers a factory for SystemType.UNKNOWN that serves the proxy as the DeviceApi. The
        // connector is created right after, so it already exists when the page starts and asks for
        // data.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/home/LanleRioMonitorHomeMoreActivity", null);
        // Robolectric records the routed intent instead of launching it. The page is built from
        // that intent, so the route-to-class mapping is part of what is checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioMonitorHomeMoreActivity.class.getName(), intent.getComponent().getClassName());
        LanleRioMonitorHomeMoreActivity activity = Robolectric.buildActivity(LanleRioMonitorHomeMoreActivity.class, intent).setup().get();
        // The first load completes asynchronously, so wait until the adapter holds any items
        // before counting them.
        idleUntil(() -> activity.adapter.getItemCount() > 0);
        // the section and its two rows
        assertEquals(3, activity.adapter.getItemCount());

        // Adds a one-signal group, so after the refresh the list should hold 3 + (1 + 1) = 5
        // items.
        groups.add(group("Battery", "Charging"));
        // Marks the view as refreshing, as a real pull would. The final check then shows that the
        // page cleared this flag once the new data arrived.
        DPRefreshView.setRefreshPending(activity.refreshView, true);
        activity.refreshView.onRefreshListener.onRefresh();
        idleUntil(() -> activity.adapter.getItemCount() == 5);
        assertEquals(5, activity.adapter.getItemCount());
        assertFalse(activity.refreshView.isRefreshPending());
    }
}
