/*
 * The answer helper fakes the device service: it builds one battery per feature flag and serves
 * them through a DeviceApi proxy, with io scheduling made synchronous. Each test then builds a
 * page, idles once and ticks a battery. The auth-code test checks the intent that confirm starts.
 * The factory-reset test checks which batteries are listed and that confirm opens a tagged dialog.
 * tearDown undoes both the connector and the RxJava hook.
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
import app.device.DeviceApi;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
 * The site app's battery list, opened for auth-code management (type 111), lists the device's
 * batteries; confirm stays off until one is ticked and then opens the auth-code page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioDevListActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Removes the trampoline io scheduler that answer installs, so later tests get the normal
        // io scheduler back.
        RxJavaPlugins.reset();
    }

    /**
     * Builds one battery per flag, with ids counting up from 11. For example, answer(0, 0) gives
     * Battery 11 and Battery 12, both with flag 0.
     */
    public static void answer(long... featureFlags) {
        // Runs io-scheduler work on the calling thread, so the list arrives during setup and a
        // single idle is enough.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Device> batteries = new ArrayList<>();
        for (int i = 0; i < featureFlags.length; i++) {
            Device battery = new Device();
            battery.setDeviceId(String.valueOf(11 + i));
            battery.setDeviceName("Battery " + (11 + i));
            battery.setFeatureFlag(featureFlags[i]);
            batteries.add(battery);
        }
        // getDevicesPage answers with the batteries, and updateDevices echoes back its first
        // argument. Default methods run their own bodies, and any other call errors with the
        // method's name.
        InvocationHandler handler = (proxy, method, args) -> "getDevicesPage".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(batteries))
            : "updateDevices".equals(method.getName()) ? Observable.just(BaseResponse.succeed(args[0]))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(LanleRioDevListActivityTest.class.getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @Test
    public void tickedBatteryGoesToTheAuthCodePage() {
        answer(0, 0);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioDevListActivity.class).putExtra("name", "111");
        LanleRioDevListActivity page = Robolectric.buildActivity(LanleRioDevListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.adapter.getData().size());
        assertEquals("Battery 12", page.adapter.getData().get(1).getDeviceName());
        // Ticking the second battery enables confirm. The click then starts the auth-code page
        // with only that battery.
        page.toggleItem(page.adapter.getData().get(1));
        assertTrue(page.findViewById(R.id.btnConfirm).isEnabled());
        page.findViewById(R.id.btnConfirm).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioBatteryChangeAuthCodeActivity.class.getName(), next.getComponent().getClassName());
        // The picked battery is passed as a parcelable list under key_device_list, the same key
        // the auth-code page test reads.
        ArrayList<Device> picked = next.getParcelableArrayListExtra("key_device_list");
        assertEquals(1, picked.size());
        assertEquals("12", picked.get(0).getDeviceId());
    }

    @Test
    public void factoryResetListsOnlyBatteriesThatSupportItAndAsksForTheCode() {
        // Battery 11 gets feature flag 1L << 28 and battery 12 gets 0. The factory setting page
        // must keep battery 11 and drop battery 12.
        answer(1L << 28, 0);
        LanleRioFactorySettingActivity page = Robolectric.buildActivity(LanleRioFactorySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.adapter.getData().size());
        assertEquals("11", page.adapter.getData().get(0).getDeviceId());
        page.toggleItem(page.adapter.getData().get(0));
        page.findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm shows a dialog fragment tagged FACTORY_SETTING_AUTH_CODE rather than starting
        // another page; the idle lets that fragment commit.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("FACTORY_SETTING_AUTH_CODE") != null);
    }
}
