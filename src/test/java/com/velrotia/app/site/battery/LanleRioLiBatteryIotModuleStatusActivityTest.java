/*
 * The first test builds a SignalService proxy that answers definitions for one group and values
 * for one battery, and records which device ids were queried. It opens the page with that battery,
 * polls until rows appear, and checks the query, the first row and the adapter type. The second
 * test installs the lithium battery connector instead and polls for all rows, comparing every
 * row's value in order. The @After step drops whichever connector a test installed.
 */
package com.velrotia.app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector.LiBatteryConnectServiceTest;
import app.device.callback.Signal;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;


import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's IoT module status page, opened from the site battery configuration with its battery,
 * lists the module's signals of that battery in its own rows (site layout); from the battery itself
 * (the stand-in, through the lithium battery connector and LIVE/libatterydefault's group 1006) its GPS
 * quality and one row per flag of its module status word.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiBatteryIotModuleStatusActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * A definition with the given id and name and an empty unit; the other two constructor
     * arguments are the same for every definition here.
     */
    private static Signal definition(int id, String name) {
        Signal signal = new Signal(id, 2, 1);
        signal.setName(name);
        signal.setUnit("");
        return signal;
    }

    /**
     * A value row that pairs a signal id with the raw text the page will convert or show.
     */
    private static DefaultSignalValue value(int id, String text) {
        DefaultSignalValue value = new DefaultSignalValue();
        value.setSignalId(id);
        value.setSignalValue(text);
        return value;
    }

    @Test
    public void listsTheModulesSignalsOfItsBattery() throws Exception {
        // A one-element array lets the lambda record the queried ids, since locals captured by a
        // lambda must be effectively final.
        String[] askedFor = new String[1];
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "listSignalDefinitions":
                    // Definitions come only for group 1006, found in args[2]; every other group
                    // gets an empty list, so only these two signals can form rows.
                    return Integer.valueOf(1006).equals(args[2])
                        ? Observable.just(List.<SignalDefinition>of(definition(41011, "GPS"), definition(41012, "Status")))
                        : Observable.just(List.of());
                case "queryMultiSignals":
                    // args[1] holds the requested device ids, recorded through String.valueOf
                    // before values for pack-1 are returned.
                    askedFor[0] = String.valueOf(args[1]);
                    return Observable.just(BaseResponse.succeed(Map.of("pack-1",
                        List.<SignalValue>of(value(41011, "40"), value(41012, "abcd")))));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(
            LanleRioLiBatteryIotModuleStatusActivityTest.class.getClassLoader(), new Class<?>[] {SignalService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Device battery = new Device();
        battery.setDeviceId("pack-1");
        // Battery pack-1 with type id 40; setting_title supplies the page's title text.
        battery.setDeviceTypeId("40");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioLiBatteryIotModuleStatusActivity.class);
        intent.putExtra("li_battery_device", battery);
        intent.putExtra("setting_title", "IoT module");
        LanleRioLiBatteryIotModuleStatusActivity activity =
            Robolectric.buildActivity(LanleRioLiBatteryIotModuleStatusActivity.class, intent).setup().get();
        // Waits up to 100 rounds of 20 ms, about two seconds, for at least two rows.
        for (int i = 0; i < 100 && activity.statusAdapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The page queries only its own battery, passed as a one-element collection that prints as
        // [pack-1].
        assertEquals("[pack-1]", askedFor[0]);
        // the GPS row, then one row per flag of the status word
        assertTrue(activity.statusAdapter.getItemCount() > 2);
        assertEquals(41011, activity.statusAdapter.getData().get(0).getId());
        // The raw GPS value 40 is not shown as is; the row displays the no-signal text instead.
        assertEquals(activity.getString(R.string.mon_no_signal), activity.statusAdapter.getData().get(0).getValue());
        // The rows are served by the page's own nested IotModuleStatusAdapter.
        assertTrue(activity.statusAdapter instanceof LanleRioLiBatteryIotModuleStatusActivity.IotModuleStatusAdapter);
    }

    @Test
    public void listsTheBatterysGpsQualityAndModuleFlags() throws Exception {
        // Installs the lithium battery connector as the app's connector so the page's signal
        // queries are answered by it.
        LiBatteryConnectServiceTest.connectAsTheAppsConnector();

        Device battery = new Device();
        battery.setDeviceId("214");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioLiBatteryIotModuleStatusActivity.class)
            .putExtra("li_battery_device", battery);
        LanleRioLiBatteryIotModuleStatusActivity activity =
            Robolectric.buildActivity(LanleRioLiBatteryIotModuleStatusActivity.class, intent).setup().get();
        // Waits up to 200 rounds of 20 ms, about four seconds, for 13 rows: one GPS row followed
        // by twelve flag rows.
        for (int i = 0; i < 200 && activity.statusAdapter.getItemCount() < 13; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // GPS quality 23, then module in position, SIM, ..., client certificate set, private key missing, GPRS active
        assertEquals("23,1,1,1,1,1,1,1,1,1,1,0,1", activity.statusAdapter.getData().stream()
            .map(row -> row.getValue()).collect(Collectors.joining(",")));
    }
}
