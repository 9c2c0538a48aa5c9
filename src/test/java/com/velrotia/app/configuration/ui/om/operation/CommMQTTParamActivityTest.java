/*
 * Opens the MQTT page through the router against a BusinessPlatformApi proxy. Its signals report
 * connect type 1 with TLS encryption on, and its parameters report registration type 1 and
 * connection type 2. Computation-scheduler work runs on a TestScheduler, so openPage advances that
 * clock by two seconds before the data can show. The first test reads the binding object out of
 * the base activity by reflection and checks the bound flags. The second drives the TLS confirm
 * path into a write that the proxy rejects.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.configuration.databinding.MqttConfigFormBindingBase;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The MQTT page (/ui/om/operation/CommMQTTParamActivity) fetches the device's MQTT signals and
 * parameters shortly after it opens and shows them: IP connection, user registration, and the TLS
 * rows when the device reports TLS; a TLS switch that the device refuses is reported as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class CommMQTTParamActivityTest {
    /**
     * Virtual clock for computation-scheduler work; nothing scheduled there runs until
     * advanceTimeBy moves it forward.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every computation-scheduler request gets this same TestScheduler, so timers and delays
        // wait on the test's clock instead of real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        MqttSignalBean signals = new MqttSignalBean();
        signals.setConnectType("1");
        signals.setEnableTlsEncrypt("1");
        MqttParamBean params = new MqttParamBean();
        params.setRegistrationType(1);
        params.setConnectionType(2);
        // getMqttSignal and getMqttParam succeed with the beans above. Every other method returns
        // an error Observable, default methods included, and that error is the refusal the TLS
        // test expects.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getMqttSignal":
                    return Observable.just(BaseResponse.succeed(signals));
                case "getMqttParam":
                    return Observable.just(BaseResponse.succeed(params));
                default:
                    return Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        BusinessPlatformApi api = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        // The supplier wraps the proxy, keyed by its interface, in a connector for
        // SystemType.UNKNOWN.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(BusinessPlatformApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Uses the Intent that RouterUtils fired, so the page starts from the route's own Intent. The
     * first idle lets startup schedule its delayed work, advancing two seconds fires that work,
     * and the second idle runs whatever it posted to the main looper.
     */
    private CommMQTTParamActivity openPage() {
        RouterUtils.startActivity("/ui/om/operation/CommMQTTParamActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommMQTTParamActivity page = Robolectric.buildActivity(CommMQTTParamActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theDevicesMqttSettingsAreShown() throws Exception {
        CommMQTTParamActivity page = openPage();
        // mDataBinding is declared on BaseDataBindingActivity, so the field is looked up on that
        // class rather than the page's own class, then opened with setAccessible.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        MqttConfigFormBindingBase binding = (MqttConfigFormBindingBase) field.get(page);

        // Connect type 1, registration type 1 and TLS flag 1 from setUp are expected to appear as
        // IP connection, user registration and a visible TLS row.
        assertTrue(binding.getUseIpAddress());
        assertTrue(binding.getRegisterTypeUser());
        assertEquals(View.VISIBLE, binding.contentEnableTlsEncrypt.getVisibility());

        // The eye buttons, wired in the layout, show each hidden field.
        binding.passwordVisibilityIcon.performClick();
        binding.confirmPasswordVisibilityIcon.performClick();
        binding.secondPasswordVisibilityIcon.performClick();
        assertTrue(binding.getPasswordVisible() && binding.getConfirmPasswordVisible()
            && binding.getSecondPasswordVisible());
    }

    @Test
    public void aTlsSwitchThatTheDeviceRefusesIsReportedAsFailed() {
        CommMQTTParamActivity page = openPage();

        // What the TLS warning's Confirm runs; the device here answers no parameter write.
        page.applyTlsSwitch(true, false);
        shadowOf(Looper.getMainLooper()).idle();

        // The refused write must leave set_fail as the text of the most recent toast.
        assertEquals(page.getString(R.string.set_fail), ShadowToast.getTextOfLatestToast());
    }
}
