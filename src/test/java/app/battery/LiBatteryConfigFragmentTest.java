/*
 * Checks that the battery configuration fragment asks the signal service for the cell EOL
 * protection signal of the device passed in its arguments, and sets its switch from the answer.
 * setUp installs synchronous schedulers and a connector whose only service is a proxy
 * SignalService; the proxy records each query and answers one value. The test then builds an
 * activity, adds the fragment made by the route provider, drains the main looper and checks the
 * recorded query, the menu's visibility and the switch state. tearDown destroys the connector and
 * resets both scheduler hooks so the next test starts clean.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.LiBatteryConfigFragmentProvider;

/**
 * The battery-pack configuration page (route /monitor/LiBatteryConfigFragment) asks the device's
 * signal service for its cell EOL protection signal and shows the switch in the state the device
 * reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryConfigFragmentTest {
    /**
     * Holds the argument array of every querySignalsByIds call the fake service receives, in call
     * order; the test reads element 1 as the device id and element 2 as the signal id list.
     */
    private final List<Object[]> queries = new ArrayList<>();

    /**
     * Connector that exposes only the given SignalService: connect answers one empty response,
     * changeCer completes without a value and close does nothing.
     */
    static class BatteryConnector extends AbstractServiceConnector {
        BatteryConnector(SignalService signals) {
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
        // Trampoline schedulers run io and main-thread work at once on the test thread; without
        // them the query could finish after the assertions had already run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, (proxy, method, args) -> {
                // Any other method fails with an error naming it, so an unexpected call shows up
                // as an error rather than a silent null.
                if (!"querySignalsByIds".equals(method.getName())) {
                    return Observable.error(new UnsupportedOperationException(method.getName()));
                }
                queries.add(args);
                DefaultSignalValue eol = new DefaultSignalValue();
                // The device reports 2, and the test expects this value to turn the switch on
                // (mEolValue true).
                eol.fromInt(2);
                return Observable.just(new BaseResponse<>(Collections.singletonList(eol)));
            });
        // Registering a factory under UNKNOWN and then creating the connector is what lets the
        // fragment's lookups through ServiceFacade reach the fake service.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new BatteryConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void eolSwitchShowsTheProtectionStateThatTheDeviceReports() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because Material Components views fail to inflate under a
        // non-Material theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Device device = new Device();
        device.setDeviceId("pack-3");
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        LiBatteryConfigFragment config = (LiBatteryConfigFragment) new LiBatteryConfigFragmentProvider().newInstance(activity);
        config.setArguments(args);

        // commitNow attaches the fragment synchronously, and idling the main looper drains posted
        // work, so the query has run and the view is updated before the checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, config).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("pack-3", queries.get(0)[1]);
        assertEquals(Collections.singletonList(LiBatteryViewModel.EOF_PROTECTION_SIGNAL_ID), queries.get(0)[2]);
        assertEquals(View.VISIBLE, config.getView().findViewById(R.id.battery_eol_menu).getVisibility());
        assertTrue(config.mEolValue);
    }
}
