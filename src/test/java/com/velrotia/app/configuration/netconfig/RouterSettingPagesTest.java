/*
 * Drives the router setting activity against fake services. open() makes every Rx scheduler run
 * inline, answers device, signal and charger calls from one reflective handler, registers them
 * under the unknown system type and starts the page by its route. The pile map is the signal store
 * the handler reads, so each test fills it before calling open(); the value under 0x1102 decides
 * which page comes up first. tearDown drops the connector and the scheduler hooks so no test sees
 * another's services.
 */
package com.velrotia.app.configuration.netconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.renbedor.api.ChargerApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The router setting page's two network pages: the WLAN page shows the Wi-Fi the pile is on, and
 * tapping it scans and lists the pile's networks in the pick dialog, where a pick becomes the
 * network to connect; the wired page shows the pile's IP settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterSettingPagesTest {
    /**
     * Signal id to value, served by queryTableData; ids not put here are left out of every row.
     */
    private final Map<String, String> pile = new HashMap<>();

    @After
    public void tearDown() {
        // Runs after each test, so the next test registers and creates its connector from scratch.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * A scanned network with the given name and status byte and a fixed signal strength of -40.
     */
    private static WifiBean wifi(String ssid, int status) {
        WifiBean bean = new WifiBean();
        bean.setSsid(ssid);
        bean.setStatus((byte) status);
        bean.setRssi((byte) -40);
        return bean;
    }

    /**
     * Unchecked because the first queryTableData argument is cast to a Supplier of parameter
     * lists.
     */
    @SuppressWarnings("unchecked")
    private DeviceRouterSettingActivity open() {
        // Trampoline schedulers run io and main-thread work on the calling thread, so the page has
        // its data once setup and the idle below return.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // One handler answers all three proxied interfaces by method name only, whichever
        // interface the call came through.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDeviceMap":
                    Device charger = new Device();
                    charger.setDeviceId("9");
                    charger.setDeviceTypeId("0xB209");
                    HashMap<String, Device> devices = new HashMap<>();
                    devices.put("9", charger);
                    return Observable.just(BaseResponse.succeed(devices));
                case "queryTableData":
                    List<LinkedHashMap<String, String>> rows = new ArrayList<>();
                    // Each requested parameter gives one row holding just its ids found in the
                    // pile, in the parameter's id order; with only 0x1102 filled, every row has at
                    // most that one entry.
                    for (BinSignalParam param : ((Supplier<List<BinSignalParam>>) args[0]).get()) {
                        LinkedHashMap<String, String> row = new LinkedHashMap<>();
                        param.sigIds.stream().filter(pile::containsKey).forEach(id -> row.put(id, pile.get(id)));
                        rows.add(row);
                    }
                    return Observable.just(BaseResponse.succeed(rows));
                case "scanWifi":
                    WifiResultBean result = new WifiResultBean();
                    // HomeNet is in both the cached list and the scan list, so the dialog below
                    // gets three beans yet lists two networks.
                    result.setStaCachedWifiList(new ArrayList<>(Arrays.asList(wifi("HomeNet", 1))));
                    result.setStaWifiList(new ArrayList<>(Arrays.asList(wifi("Office", 0), wifi("HomeNet", 0))));
                    return Observable.just(BaseResponse.succeed(result));
                default:
                    // Default interface methods run their own bodies; any other call fails as an
                    // error observable naming the method.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        DeviceApi devices = (DeviceApi) Proxy.newProxyInstance(loader, new Class<?>[] {DeviceApi.class}, device);
        SignalService signals = (SignalService) Proxy.newProxyInstance(loader, new Class<?>[] {SignalService.class}, device);
        ChargerApi charger = (ChargerApi) Proxy.newProxyInstance(loader, new Class<?>[] {ChargerApi.class}, device);
        // The factory is only registered here; createConnector then builds the connector, which
        // carries all three proxies.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(DeviceApi.class, devices);
            connector.addService(SignalService.class, signals);
            connector.addService(ChargerApi.class, charger);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // Robolectric only records the route start, so its intent is taken back and fed to
        // buildActivity to run the page with the routed extras.
        RouterUtils.startActivity("/configuration/RouterSetting");
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceRouterSettingActivity page = Robolectric.buildActivity(DeviceRouterSettingActivity.class, start)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void wlanPageScansAndPicksANetwork() {
        // With 0x1102 at 1 the WLAN page is current, while the wired test's 0 makes the wired page
        // current.
        pile.put("0x1102", "1");
        DeviceRouterSettingActivity page = open();
        WifiConfigFragment wlan = page.wlanFragment;
        assertSame(wlan, page.currentFragment);
        assertEquals("HomeNet", ((TextView) wlan.requireView().findViewById(R.id.wifiName)).getText().toString());

        wlan.requireView().findViewById(R.id.leftWlanName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WifiConnectDialog dialog = wlan.wifiSelectDialog;
        // HomeNet is listed once and ahead of Office, so the scan list's copy of it does not add a
        // row.
        assertEquals(2, dialog.wifiAdapter.getData().size());
        assertEquals("HomeNet", dialog.wifiAdapter.getData().get(0).getSsid());

        RecyclerView list = dialog.requireView().findViewById(R.id.rvWifiList);
        // Measuring and laying out the list at a fixed size makes it create its view holders;
        // without this findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is Office, the only network not already in the cache.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Keyed on the activity, the provider hands back the activity's existing model, which
        // holds the pick made in the dialog.
        DeviceRouterSettingViewModel model = new androidx.lifecycle.ViewModelProvider(page).get(DeviceRouterSettingViewModel.class);
        assertEquals("Office", model.getSelectedWifi().getValue().getSsid());
    }

    @Test
    public void wiredPageShowsThePilesIpSettings() {
        pile.put("0x1102", "0");
        pile.put("0x2102", "0");
        pile.put("0x2103", "1");
        pile.put("0x2104", "192.168.1.10");
        pile.put("0x2105", "255.255.255.0");
        DeviceRouterSettingActivity page = open();
        WiredNetworkConfigFragment wired = page.ipSettingFragment;
        assertSame(wired, page.currentFragment);

        Map<String, String> shown = new HashMap<>();
        // Items are keyed by item id, so a later item with the same id would replace an earlier
        // one.
        wired.settingItems.forEach(item -> shown.put(item.getItemId(), item.getItemValue()));
        assertEquals("192.168.1.10", shown.get("ip"));
        assertEquals("255.255.255.0", shown.get("subnetMask"));
    }
}
