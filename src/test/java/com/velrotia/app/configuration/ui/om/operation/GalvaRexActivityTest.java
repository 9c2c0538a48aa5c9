/*
 * Opens two router pages against a BusinessPlatformApi proxy, and both expose a GalvaRexBinding
 * through GalvaRexActivity.getIpBinding. The OCPP page reads getOperationInfo.
 * CommProprietaryParamActivity, a GalvaRexActivity subclass, reads getIecSignal and writes through
 * writeIecSignal. Each write's argument is kept in writes, so the second test can check what was
 * sent after it edits the port and submits.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.configuration.databinding.GalvaRexBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The platform communication pages: /ui/om/operation/GalvaRexActivity shows the OCPP platform's
 * address and port; /ui/om/operation/CommProprietaryParamActivity (CommProprietaryParamActivity)
 * shows the proprietary protocol's parameters and writes the edited ones back, closing once taken.
 */
@RunWith(RobolectricTestRunner.class)
public class GalvaRexActivityTest {
    /**
     * Arguments of writeIecSignal in call order. JUnit builds a new test instance per test, so
     * each test starts with an empty list.
     */
    private final List<IecSignalData> writes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        OperationInfoBean ocpp = new OperationInfoBean();
        ocpp.setConnectType("1");
        ocpp.setIp("10.0.0.7");
        ocpp.setPort("9000");
        IecSignalData iec = new IecSignalData();
        iec.setConnectType("1");
        iec.setIp("10.0.0.8");
        iec.setPort("2404");
        iec.setDeviceCode("DEV1");
        // Both reads succeed with the beans above. writeIecSignal records its first argument and
        // reports success, and any other method yields an error Observable naming it.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getOperationInfo":
                    return Observable.just(BaseResponse.succeed(ocpp));
                case "getIecSignal":
                    return Observable.just(BaseResponse.succeed(iec));
                case "writeIecSignal":
                    writes.add((IecSignalData) args[0]);
                    return Observable.just(BaseResponse.succeed(true));
                default:
                    return Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        BusinessPlatformApi api = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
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
     * T is bounded by GalvaRexActivity so both pages come back with their own type. The type extra
     * goes to the router, and the Intent it started is used to build the page, so the page gets
     * the extra by the same route. idle then runs the posted fetch before the page is returned.
     */
    private static <T extends GalvaRexActivity> T open(String path, int type, Class<T> kind) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        RouterUtils.startActivity(path, extras);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(kind, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theOcppPlatformAddressIsShown() {
        GalvaRexActivity page = open("/ui/om/operation/GalvaRexActivity", 0, GalvaRexActivity.class);
        GalvaRexBinding binding = GalvaRexActivity.getIpBinding(page);
        assertEquals("10.0.0.7", binding.hwInput2.getText().toString());
        assertEquals("9000", binding.hwInput4.getText().toString());
    }

    @Test
    public void proprietaryParametersAreWrittenBack() {
        // Type 3 opens the proprietary page, which should show getIecSignal's IP in hwInput2 and
        // its device code in hwInput1.
        CommProprietaryParamActivity page =
            open("/ui/om/operation/CommProprietaryParamActivity", 3, CommProprietaryParamActivity.class);
        GalvaRexBinding binding = GalvaRexActivity.getIpBinding(page);
        assertEquals("10.0.0.8", binding.hwInput2.getText().toString());
        assertEquals("DEV1", binding.hwInput1.getText().toString());

        binding.hwInput4.setText("2405");
        page.submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, writes.size());
        assertEquals("10.0.0.8", writes.get(0).getIp());
        assertEquals("2405", writes.get(0).getPort());
        assertTrue(page.isFinishing());
    }
}
