/*
 * Drives the ElvoMex communication page against a SignalService proxy. The proxy logs each read
 * with its first argument and device id, and each write with its first argument and item count.
 * The read returns three settings: an address, a port and an empty value. After the page loads,
 * the test reads its private binding to check the two inputs, then submits and checks the write.
 */
package com.velrotia.app.configuration.ui.config.elvomex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.configuration.databinding.NetworkGalvaRexBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ElvoMex communication page (/ui/config/elvomex/ElvoMexCommunicationParamActivity) reads the
 * platform address settings of the charge host, shows the address and port, and submits them back
 * for the same device.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvoMexCommunicationParamActivityTest {
    /**
     * Log entries "read <arg> <device_id>" and "write <arg> <count>", in call order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * A setting whose title carries the id and whose value is the text shown.
     */
    private static IpSettingInfo setting(String id, String value) {
        IpSettingInfo info = new IpSettingInfo();
        info.setTitle(id);
        info.setValue(value);
        return info;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<ICommonSettingData> settings = List.of(setting("0x2001", "10.0.0.5"), setting("0x2002", "8080"),
            setting("0x2003", ""));
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSettings":
                    // The second argument is a map of request parameters, and only its device_id
                    // entry is logged.
                    calls.add("read " + args[0] + " " + ((Map<?, ?>) args[1]).get("device_id"));
                    return Observable.just(BaseResponse.succeed(settings));
                case "getSettingList":
                    // The write receives a list of settings; only its size is logged.
                    calls.add("write " + args[0] + " " + ((List<?>) args[1]).size());
                    return Observable.just(BaseResponse.succeed(null));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsThePlatformAddressAndSubmitsIt() throws Exception {
        RouterUtils.startActivity("/ui/config/elvomex/ElvoMexCommunicationParamActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ElvoMexCommunicationParamActivity page = Robolectric.buildActivity(ElvoMexCommunicationParamActivity.class, start)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The binding is a private field of the base activity, so it is read by reflection.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        NetworkGalvaRexBinding binding = (NetworkGalvaRexBinding) field.get(page);

        // Exactly one read, with the first argument and the device id the page uses.
        assertEquals(List.of("read 66 20520"), calls);
        assertEquals("10.0.0.5", binding.hwInput2.getText().toString());
        assertEquals("8080", binding.hwInput3.getText().toString());

        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        // "write 66" is the first 8 characters, so this checks the write goes to the same target
        // as the read but leaves the item count unchecked.
        assertEquals("write 66", calls.get(1).substring(0, 8));
    }
}
