/*
 * Opens the routed monitor home fragments inside a bare AppCompatActivity, with DeviceApi replaced
 * by a dynamic proxy registered as the UNKNOWN system's connector. open builds the server data,
 * registers and creates the connector, attaches the fragment and pumps the main looper until its
 * adapters fill. Tests then inspect the adapters, the views and the started Intent. The connector
 * is created through ServiceFacade before the fragment attaches, and tearDown destroys it after
 * each test.
 */
package app.monitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.monitor.ui.activity.MonitorBenchActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;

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
import org.robolectric.android.controller.ActivityController;

/**
 * The monitoring home (routes /monitor/MonitorHomeFragment and its V2) shows the site's home KPIs but
 * the first energy figure (0x1001), and the site's devices, whose icon opens the device's bench; the
 * V2 home shows at most ten KPIs and offers the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorHomeFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * kpiCount -1 makes getKpiGroups fail; otherwise kpiCount + 1 KPIs are served, the first with
     * id 0x1001, which the home leaves out. For 3 the ids are 0x1001, 0x201, 0x202 and 0x203, and
     * three are shown.
     */
    private static MonitorHomeFragment open(String path, int kpiCount) throws Exception {
        KpiGroup home = new KpiGroup();
        List<KpiInfo> kpis = new ArrayList<>();
        for (int i = 0; i <= kpiCount; i++) {
            KpiInfo kpi = new KpiInfo();
            kpi.setSigId(i == 0 ? "0x1001" : "0x20" + i);
            kpi.setSigName("Kpi " + i);
            kpi.setSigValue(String.valueOf(i));
            kpis.add(kpi);
        }
        home.setKpiInfoList(kpis);
        Device inverter = new Device();
        inverter.setDeviceId("41");
        inverter.setDeviceTypeId("38");
        inverter.setDeviceName("Inverter");
        // Answers by method name: default interface methods run their own bodies, and any other
        // method returns an error Observable naming it.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getKpiGroups":
                    // A negative count makes the KPI request fail, so the page gets no KPIs.
                    return kpiCount < 0 ? Observable.error(new UnsupportedOperationException())
                        : Observable.just(BaseResponse.succeed(List.of(home)));
                case "getDevicesPage":
                    return Observable.just(BaseResponse.succeed(List.of(inverter)));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(
            MonitorHomeFragmentTest.class.getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        // The UNKNOWN system's connector serves the proxy for DeviceApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Material components inflate only under a MaterialComponents theme, so the theme is set
        // before setup creates the activity.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // routed[0] is read right after this call, so the router must hand over the fragment
        // before getFragment returns.
        RouterUtils.getFragment(path, result -> routed[0] = result.getFragment());
        MonitorHomeFragment fragment = (MonitorHomeFragment) routed[0];
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits up to 100 rounds of 20 ms for the device list, and for the KPIs too when some are
        // served; with kpiCount -1 only the devices are awaited.
        for (int i = 0; i < 100 && (kpiCount > 0 && fragment.kpiAdapter.getItemCount() == 0 || fragment.deviceAdapter.getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void showsTheHomeKpisAndOpensATappedDevicesBench() throws Exception {
        MonitorHomeFragment home = open("/monitor/MonitorHomeFragment", 3);
        assertEquals(3, home.kpiAdapter.getItemCount());
        assertTrue(home.kpiAdapter.getData().stream().noneMatch(kpi -> "0x1001".equals(kpi.getSigId())));
        assertEquals(1, home.deviceAdapter.getItemCount());

        RecyclerView devices = home.requireView().findViewById(R.id.devices_rv);
        // A RecyclerView creates view holders only after it is measured and laid out.
        devices.measure(0, 0);
        devices.layout(0, 0, 1080, 1920);
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of launching them.
        Intent bench = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MonitorBenchActivity.class.getName(), bench.getComponent().getClassName());
        // device_id carries the id served for the inverter.
        assertEquals("41", bench.getStringExtra("device_id"));
    }

    @Test
    public void cardsKeepTheDeviceRowsOnTheScreen() throws Exception {
        View page = open("/monitor/MonitorHomeFragment", 3).requireView();
        shadowOf(Looper.getMainLooper()).idle();
        // The device list starts within the page's height, so the KPI cards above it leave it on
        // the screen.
        assertTrue(page.findViewById(R.id.devices_rv).getTop() < page.getHeight());
    }

    @Test
    public void v2HomeListsTheSitesWhenTheServerGivesNoKpis() throws Exception {
        // Charge one's Monitor tab: its cloud service gives no home KPIs, only the user's sites
        View page = open("/monitor/MonitorHomeV2Fragment", -1).requireView();
        shadowOf(Looper.getMainLooper()).idle();
        // With the KPI request failed, the KPI list is hidden while the device list stays.
        assertEquals(View.GONE, page.findViewById(R.id.kpi_rv).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.devices_rv).getVisibility());
    }

    @Test
    public void v2HomeDrawsItsKpiRows() throws Exception {
        // the charging pile's Monitor tab: the KPI card's background lies behind its rows, not over them
        View page = open("/monitor/MonitorHomeV2Fragment", 3).requireView();
        shadowOf(Looper.getMainLooper()).idle();
        // Child count counts rows actually laid out, not just adapter items.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.kpi_rv)).getChildCount());
    }

    @Test
    public void v2HomeShowsAtMostTenKpis() throws Exception {
        // Twelve KPIs are served besides 0x1001.
        MonitorHomeFragment home = open("/monitor/MonitorHomeV2Fragment", 12);
        assertTrue(home instanceof MonitorHomeV2Fragment);
        // The adapter holds PAGE_SIZE items even though more were served.
        assertEquals(MonitorHomeV2Fragment.PAGE_SIZE, home.kpiAdapter.getItemCount());
        // the cut list still tells that there are more KPIs (the "more" link shows)
        assertEquals(Boolean.FALSE, home.mViewModel.getKpiCountNotExceededLiveData().getValue());
    }
}
