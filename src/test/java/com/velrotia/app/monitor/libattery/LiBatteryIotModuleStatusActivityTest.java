/*
 * Runs the IoT module status page in Robolectric against a SignalService faked by a dynamic proxy
 * whose handler dispatches on method name. Each test builds the fake and registers a supplier for
 * it under SystemType.UNKNOWN. It then creates the connector through ServiceFacade and only after
 * that starts the page, with the battery as an intent extra. Loading is asynchronous, so each test
 * polls the main looper until the page's adapter or load state settles before asserting. The
 * connector sits in static facade state, so tearDown destroys it after every test.
 */
package com.velrotia.app.monitor.libattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.battery.LiBatteryViewModel;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.callback.Signal;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery's IoT module status page, opened from the battery configuration as that page opens it,
 * reads the module's signals (group 1006) for its battery and lists them with their values; a GPS
 * strength outside 0..31 reads as no signal, and the module status word becomes one row per flag.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryIotModuleStatusActivityTest {
    /**
     * Runs after every test so the static facade does not carry this test's fake connector into
     * the next one.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Builds a definition with the given id and name and an empty unit; the other two constructor
     * values are the same for every definition here.
     */
    private static Signal definition(int id, String name) {
        Signal signal = new Signal(id, 2, 1);
        signal.setName(name);
        signal.setUnit("");
        return signal;
    }

    private static DefaultSignalValue value(int id, String text) {
        DefaultSignalValue value = new DefaultSignalValue();
        value.setSignalId(id);
        value.setSignalValue(text);
        return value;
    }

    @Test
    public void listsTheModulesSignalsOfItsBattery() throws Exception {
        // A one-element array lets the handler lambda record what it was asked for, since a
        // captured local must be effectively final.
        String[] askedFor = new String[1];
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "listSignalDefinitions":
                    // Only a request whose third argument is 1006 gets the two definitions; any
                    // other group gets an empty list, so asking for the wrong group leaves fewer
                    // than two rows and the test fails.
                    return Integer.valueOf(1006).equals(args[2])
                        ? Observable.just(List.<SignalDefinition>of(definition(41011, "GPS"), definition(41012, "Status")))
                        : Observable.just(List.of());
                case "queryMultiSignals":
                    // Kept as a string and compared with "[pack-1]" below, the string form of a
                    // one-element collection holding the battery id.
                    askedFor[0] = String.valueOf(args[1]);
                    // The answer is keyed by battery id; GPS reads 40, which is outside 0..31, and
                    // the status text is the word the page turns into flag rows.
                    return Observable.just(BaseResponse.succeed(Map.of("pack-1",
                        List.<SignalValue>of(value(41011, "40"), value(41012, "abcd")))));
                default:
                    // A default method of the interface runs its own body; any other unlisted
                    // method returns an error observable naming it, so an unexpected call shows up
                    // as a failed stream rather than a null return.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SignalService.class}, handler);
        // The supplier reuses the minimal connector from DeviceTypeListActivityTest, holding the
        // fake as its one SignalService.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        // Registration comes first, so creating the connector for UNKNOWN has the supplier above
        // to build from.
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Device battery = new Device();
        battery.setDeviceId("pack-1");
        battery.setDeviceTypeId("40");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiBatteryIotModuleStatusActivity.class);
        // The second test leaves the title extra out, so the page must also open without it.
        intent.putExtra("li_battery_device", battery);
        intent.putExtra("setting_title", "IoT module");
        LiBatteryIotModuleStatusActivity activity =
            Robolectric.buildActivity(LiBatteryIotModuleStatusActivity.class, intent).setup().get();
        // Polls at most 100 times with a 20 ms sleep, about two seconds, idling the main looper
        // each round so posted results reach the adapter; it stops early once two rows are there.
        for (int i = 0; i < 100 && activity.statusAdapter.getItemCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[pack-1]", askedFor[0]);
        // the GPS row, then one row per flag of the status word
        assertTrue(activity.statusAdapter.getItemCount() > 2);
        assertEquals(41011, activity.statusAdapter.getData().get(0).getId());
        // 40 is above 31, so the GPS row shows the no-signal text instead of the number.
        assertEquals(activity.getString(R.string.mon_no_signal), activity.statusAdapter.getData().get(0).getValue());
    }

    @Test
    public void aBatteryWhoseReadFailsShowsTheEmptyState() throws Exception {
        // Here definitions come back for any group; only the battery's values are missing.
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "listSignalDefinitions":
                    return Observable.just(List.<SignalDefinition>of(definition(41011, "GPS"), definition(41012, "Status")));
                case "queryMultiSignals":
                    // a failed read of the battery gives it an empty list
                    return Observable.just(BaseResponse.succeed(Map.of("pack-1", List.<SignalValue>of())));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SignalService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Device battery = new Device();
        battery.setDeviceId("pack-1");
        battery.setDeviceTypeId("40");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiBatteryIotModuleStatusActivity.class);
        intent.putExtra("li_battery_device", battery);
        LiBatteryIotModuleStatusActivity activity =
            Robolectric.buildActivity(LiBatteryIotModuleStatusActivity.class, intent).setup().get();
        // A ViewModelProvider scoped to the activity returns the instance already held for this
        // class under the default key, so the test reads the page's own load state.
        LiBatteryViewModel viewModel = new ViewModelProvider(activity).get(LiBatteryViewModel.class);
        // The wait is on the load state rather than on the row count, because a count of zero
        // already holds before anything has loaded.
        for (int i = 0; i < 100 && viewModel.getLoadStateLiveData().getValue() != LoadState.EMPTY; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(LoadState.EMPTY, viewModel.getLoadStateLiveData().getValue());
        assertEquals(0, activity.statusAdapter.getItemCount());
    }
}
