/*
 * Attaches the routed overview fragments to a bare activity and feeds them KPI groups through the
 * MonitorBenchViewModel scoped to that activity. Each group becomes a header item plus one item
 * per row, so a group of two rows gives three adapter items. The V2 test also replaces DeviceApi
 * with a proxy and calls the refresh listener directly to check that a pull loads the device's
 * groups again. Waiting is done by polling the main looper until an adapter count or a shown text
 * matches.
 */
package app.monitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.functions.MonitorBenchViewModel;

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
import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The monitor bench's overview tab (routes /monitor/MonitorOverviewFragment and its V2) shows the KPI
 * groups the bench loaded as a section (its title shown) and its rows; the V2 tab asks the device again on a pull.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorOverviewFragmentTest {
    /**
     * Row ids start at 1 and values at 0, so every row differs.
     */
    private static KpiGroup group(String name, int rows) {
        KpiGroup group = new KpiGroup();
        group.setGroupName(name);
        List<KpiInfo> kpis = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            KpiInfo kpi = new KpiInfo();
            kpi.setSigId(String.valueOf(i + 1));
            kpi.setSigName("Kpi " + i);
            kpi.setSigValue(String.valueOf(i));
            kpis.add(kpi);
        }
        group.setKpiInfoList(kpis);
        return group;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * routed is filled by the router's callback, so the lookup must finish before the transaction
     * reads routed[0].
     */
    private static AppCompatActivity bench(String path, Fragment[] routed) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        RouterUtils.getFragment(path, result -> routed[0] = result.getFragment());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        return activity;
    }

    /**
     * Polls up to 100 times, 20 ms apart, and returns quietly if the count never matches; the
     * caller's assertion then reports it.
     */
    private static void idleUntil(IntSupplier count, int expected) throws InterruptedException {
        for (int i = 0; i < 100 && count.getAsInt() != expected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first DPRefreshView under view; null when there is none.
     */
    private static DPRefreshView refreshViewIn(android.view.View view) {
        if (view instanceof DPRefreshView) {
            return (DPRefreshView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DPRefreshView found = refreshViewIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheBenchsKpiGroups() throws Exception {
        Fragment[] routed = new Fragment[1];
        AppCompatActivity activity = bench("/monitor/MonitorOverviewFragment", routed);
        MonitorOverviewFragment overview = (MonitorOverviewFragment) routed[0];
        // One group of two rows gives a header plus two rows, three items.
        new ViewModelProvider(activity).get(MonitorBenchViewModel.class).kpiGroups.setValue(List.of(group("Input", 2)));
        idleUntil(overview.mKpiSectionItemAdapter::getItemCount, 3);
        assertEquals(3, overview.mKpiSectionItemAdapter.getItemCount());
        android.view.View page = activity.getWindow().getDecorView();
        // The title may appear only after further layout passes, so it is awaited as well.
        idleUntil(() -> shows(page, "Input") ? 1 : 0, 1);
        assertTrue("the group's title shows above its rows", shows(page, "Input"));
    }

    /**
     * True when some shown TextView's text equals text; hidden views count as absent, and a
     * TextView that does not match ends that branch.
     */
    public static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            return text.contentEquals(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void v2AsksTheDeviceAgainOnAPull() throws Exception {
        // Only getKpiGroupsByDevice is answered, with two groups holding three rows in all;
        // default methods run their own bodies and any other method errors.
        InvocationHandler handler = (proxy, method, args) -> "getKpiGroupsByDevice".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(List.of(group("Input", 2), group("Battery", 1))))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Fragment[] routed = new Fragment[1];
        AppCompatActivity activity = bench("/monitor/MonitorOverviewV2Fragment", routed);
        MonitorOverviewV2Fragment overview = (MonitorOverviewV2Fragment) routed[0];
        // The first load comes from the view model, not from the API.
        new ViewModelProvider(activity).get(MonitorBenchViewModel.class).kpiGroups.setValue(List.of(group("Input", 2)));
        idleUntil(overview.adapter::getItemCount, 3);
        assertEquals(3, overview.adapter.getItemCount());

        DPRefreshView refresh = refreshViewIn(overview.requireView());
        // Puts the view in its refreshing state, then calls its listener directly in place of a
        // drag.
        DPRefreshView.setRefreshPending(refresh, true);
        refresh.onRefreshListener.onRefresh();
        // Two groups give two headers plus three rows, five items.
        idleUntil(overview.adapter::getItemCount, 5);
        assertEquals(5, overview.adapter.getItemCount());
    }
}
