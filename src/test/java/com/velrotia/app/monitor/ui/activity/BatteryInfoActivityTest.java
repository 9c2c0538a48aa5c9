/*
 * Opens the battery details page through its route against one proxy serving both SignalService
 * and BatteryInfoApi. The module-position answer decides how many tabs exist. getBatteryInfo
 * shapes each module's detail list from the module number it is asked for. That lets the test
 * check both the tab titles and the cell count of the resumed detail fragment.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.BatteryCellInfo;
import app.device.BatteryGroupInfo;
import app.device.BatteryInfoApi;
import app.monitor.fragment.BatteryDetailFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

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
 * The battery details page (route /monitor/BatteryInfoActivity) reads which battery modules are in
 * place (signal 12103, one bit a module) and gives each module present its own detail tab
 * (BatteryDetailFragment), which lists the cells the device reports for that module.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryInfoActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void givesEachModuleInPlaceItsTab() throws Exception {
        InvocationHandler handler = (proxy, method, args) -> {
            // Only a signal query whose third argument lists 12103 is answered here; any other
            // call not handled below ends in an error observable.
            if ("querySignalsByIds".equals(method.getName()) && ((List<?>) args[2]).contains(12103)) {
                DefaultSignalValue position = new DefaultSignalValue();
                position.setSignalId(12103);
                // modules 1 and 3 in place
                position.setSignalValue("5");
                return Observable.just(BaseResponse.succeed(List.<SignalValue>of(position)));
            }
            if ("getBatteryInfo".equals(method.getName())) {
                BatteryGroupInfo module = new BatteryGroupInfo();
                List<BatteryCellInfo> cells = new ArrayList<>();
                // The first argument is the module number, and module n gets n + 1 cells: module 1
                // gets two and module 3 four, each at 25 C and 3.3 V.
                for (int i = 0; i < (Integer) args[0] + 1; i++) {
                    ItemBatteryInfo temperature = new ItemBatteryInfo();
                    temperature.setSignalValue("25");
                    temperature.setUnit("C");
                    ItemBatteryInfo voltage = new ItemBatteryInfo();
                    voltage.setSignalValue("3.3");
                    voltage.setUnit("V");
                    cells.add(new BatteryCellInfo("Cell " + i, temperature, voltage));
                }
                module.setCellInfos(cells);
                // An empty list, so the module has no general rows to list.
                module.setGeneralInfos(new ArrayList<>());
                return Observable.just(BaseResponse.succeed(module));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        Object device = Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SignalService.class, BatteryInfoApi.class}, handler);
        // The shared minimal connector is built with the SignalService and then given
        // BatteryInfoApi as a second service backed by the same proxy.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector =
                new DeviceTypeListActivityTest.Connector(SignalService.class, (SignalService) device);
            connector.addService(BatteryInfoApi.class, (BatteryInfoApi) device);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/monitor/BatteryInfoActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BatteryInfoActivity activity = Robolectric.buildActivity(BatteryInfoActivity.class, intent).setup().get();
        // Waits up to about two seconds until the page has built its tab titles.
        for (int i = 0; i < 100 && activity.pageTitles.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Titles come from the page's own formatter, so this checks which modules get tabs and in
        // what order, not the title wording.
        assertEquals(List.of(activity.formatModuleTitle(1), activity.formatModuleTitle(3)), activity.pageTitles);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Each tab uses a custom view whose text1 holds the title; the second tab belongs to
        // module 3.
        assertEquals(activity.formatModuleTitle(3),
            ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.text1)).getText().toString());

        // Detail fragments appear only after the pager attaches them, so each round idles the
        // looper and rescans the fragment manager for a resumed detail fragment, stopping once it
        // has rows.
        BatteryDetailFragment first = null;
        for (int i = 0; i < 100 && (first == null || first.batteryAdapter.getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BatteryDetailFragment && fragment.isResumed()) {
                    first = (BatteryDetailFragment) fragment;
                }
            }
        }
        // module 1 answers with two cells
        assertEquals(2, first.batteryAdapter.getItemCount());
    }
}
