/*
 * Shows the energy-storage configuration fragment against a SignalService built with
 * java.lang.reflect.Proxy, with RxJava's io and Android main-thread schedulers replaced by
 * trampoline so its requests finish synchronously. The proxy answers getSettings, keeps its second
 * argument in settingsQuery and returns one setting with id 258. setUp installs it through
 * BatteryConnector for SystemType.UNKNOWN, and tearDown destroys the connector and resets the
 * schedulers. The test adds the fragment with a device and checks the query and the shown version.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.BatteryConfigFragmentProvider;

/**
 * The site app's energy-storage configuration page (route /battery/LanleRioLiBatteryConfigFragment)
 * asks the signal service for the pack's BMS version (signal 258) and shows it as its letter.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryConfigFragmentTest {
    /**
     * Second argument of the latest getSettings call, as a map; null until the fragment asks.
     */
    private Map<?, ?> settingsQuery;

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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, (proxy, method, args) -> {
                // Any method but getSettings returns an Observable that fails with
                // UnsupportedOperationException naming it.
                if (!"getSettings".equals(method.getName())) {
                    return Observable.error(new UnsupportedOperationException(method.getName()));
                }
                settingsQuery = (Map<?, ?>) args[1];
                SignalSettingData version = new SignalSettingData();
                version.setId(258);
                // The value comes back as the string "66"; the assertion pins the text the page
                // builds from it.
                version.setValue("66");
                return Observable.just(new BaseResponse<>(Collections.singletonList(version)));
            });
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
    public void showsTheBmsVersionThatTheDeviceReports() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Device device = new Device();
        device.setDeviceId("pack-4");
        device.setDeviceTypeId("100");
        Bundle args = new Bundle();
        // The device reaches the fragment as the parcelable li_battery_device argument, set before
        // it is added.
        args.putParcelable("li_battery_device", device);
        BatteryConfigFragment config = (BatteryConfigFragment) new BatteryConfigFragmentProvider().newInstance(activity);
        config.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, config).commitNow();
        // With trampoline schedulers, one idle after commitNow is enough for the request and the
        // bound text.
        shadowOf(Looper.getMainLooper()).idle();

        // The query keys are device_id and signal_id, with both values as strings, so 258 is
        // expected as "258".
        assertEquals("pack-4", settingsQuery.get("device_id"));
        assertEquals("258", settingsQuery.get("signal_id"));
        // The version text is the first right-hand view of versionCell.
        assertEquals("Ver B", ((TextView) config.versionCell.findRightView(0)).getText().toString());
    }
}
