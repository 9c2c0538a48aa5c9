/*
 * Checks that the lithium-battery monitor tab loads the site's packs from DeviceApi, fetches each
 * pack's monitor signals from SignalService, fills its adapter and places a bar-chart child
 * fragment. Both services are dynamic proxies that answer only the methods the tab is expected to
 * call and return an error for any other. setUp swaps in synchronous schedulers and registers a
 * connector holding both proxies; tearDown undoes both. The test adds the fragment, idles the main
 * looper and reads the adapter and child fragment manager.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;
import app.device.callback.Signal;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.LiBatteryMonitorFragmentProvider;

/**
 * The lithium-battery monitor tab (route /monitor/LithiumBatteryMonitorFragment) lists the site's
 * battery packs with the monitor signals that the signal service answers for each, and hands the
 * list to its bar chart.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryMonitorFragmentTest {
    /**
     * Connector exposing the two fake services; connect answers one empty response, changeCer
     * completes empty and close does nothing.
     */
    static class BatteryConnector extends AbstractServiceConnector {
        BatteryConnector(DeviceApi devices, SignalService signals) {
            addService(DeviceApi.class, devices);
            addService(SignalService.class, signals);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }

    @Before
    public void setUp() {
        // Trampoline schedulers make the chained device and signal requests finish inside
        // commitNow and the looper idle, before the assertions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // getDevicesPage answers two devices, pack-1 and pack-2, whatever paging arguments it
        // gets.
        DeviceApi devices = proxy(DeviceApi.class, (proxy, method, args) -> "getDevicesPage".equals(method.getName())
            ? Observable.just(new BaseResponse<>(Arrays.asList(device("pack-1"), device("pack-2"))))
            : Observable.error(new UnsupportedOperationException(method.getName())));
        SignalService signals = proxy(SignalService.class, (proxy, method, args) -> {
            if ("listSignalDefinitions".equals(method.getName())) {
                // Two signal definitions are returned, so the later multi-signal query has two
                // signals per pack to ask for.
                return Observable.just(Arrays.asList(new Signal(7, 2, 1), new Signal(8, 2, 1)));
            }
            if ("queryMultiSignals".equals(method.getName())) {
                Map<String, List<SignalValue>> values = new HashMap<>();
                // args[1] holds the list of object ids asked for; each one gets the same two
                // values, 95 and 88, so every pack in the list ends up with two signal values.
                for (Object moId : (List<?>) args[1]) {
                    values.put((String) moId, Arrays.asList(value(95), value(88)));
                }
                return Observable.just(new BaseResponse<>(values));
            }
            return Observable.error(new UnsupportedOperationException(method.getName()));
        });
        // The factory is registered under UNKNOWN and created right away so the fragment finds
        // these services through ServiceFacade.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new BatteryConnector(devices, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsEachPackWithItsSignalsAndShowsTheBarChart() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        LiBatteryMonitorFragment monitor =
            (LiBatteryMonitorFragment) new LiBatteryMonitorFragmentProvider().newInstance(activity);

        // commitNow attaches the fragment at once; idling the main looper then runs anything it
        // posted to the main thread.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, monitor).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Two devices from the page give two rows, and the first row carries both values the fake
        // returned for its id.
        assertEquals(2, monitor.batteryAdapter.getItemCount());
        assertEquals(2, monitor.batteryAdapter.getData().get(0).getSignalValueList().size());
        // The chart must sit in the child container R.id.fragment, not in the activity's own
        // fragment manager.
        assertTrue(monitor.getChildFragmentManager().findFragmentById(R.id.fragment) instanceof LiBatteryBarChartFragment);
    }

    /**
     * Builds a device with the given id and a fixed type id of "100".
     */
    private static Device device(String id) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceTypeId("100");
        return device;
    }

    /**
     * Wraps an int in a DefaultSignalValue through fromInt.
     */
    private static SignalValue value(int percent) {
        DefaultSignalValue value = new DefaultSignalValue();
        value.fromInt(percent);
        return value;
    }

    /**
     * The unchecked cast holds because the proxy implements exactly the one interface passed in.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(LiBatteryMonitorFragmentTest.class.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
