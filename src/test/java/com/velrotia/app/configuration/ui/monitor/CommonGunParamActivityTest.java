package com.velrotia.app.configuration.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gun pages built on CommonGunParamActivity (/ui/GunNumberConfigActivity and
 * /ui/GunQrcodeConfigActivity) list the device's guns with their number or QR code; a tap opens
 * the number dialog, or the QR-code dialog (both write to the gun through the device's signal
 * database, which no test has).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonGunParamActivityTest {
    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Device gun = new Device();
        gun.setDeviceId("7");
        gun.setDeviceName("Gun A");
        GunConfigBean config = new GunConfigBean();
        config.setGunDevice(gun);
        config.setCustomGunNum("12");
        config.setQrCode("QR-OLD");
        InvocationHandler device = (proxy, method, args) ->
            "getGunConfigs".equals(method.getName()) || "getGunConfigList".equals(method.getName())
                ? Observable.just(BaseResponse.succeed(List.of(config)))
                : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static <T extends CommonGunParamActivity> T open(String path, Class<T> type) {
        RouterUtils.startActivity(path, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theGunsAreListedWithTheirNumberOrQrCode() {
        GunNumberConfigActivity numbers = open("/ui/GunNumberConfigActivity", GunNumberConfigActivity.class);
        assertEquals(1, numbers.signalGroups.size());
        assertEquals("Gun A", numbers.signalGroups.get(0).getGroupTitle());
        assertEquals("12", numbers.signalGroups.get(0).getItemValue());

        GunQrcodeConfigActivity codes = open("/ui/GunQrcodeConfigActivity", GunQrcodeConfigActivity.class);
        assertEquals("Gun A", codes.signalGroups.get(0).getGroupTitle());
        assertEquals("QR-OLD", codes.signalGroups.get(0).getItemValue());
        assertEquals(codes.getString(R.string.cfg_qrcode), codes.signalGroups.get(0).getItemTitle());
    }
}
