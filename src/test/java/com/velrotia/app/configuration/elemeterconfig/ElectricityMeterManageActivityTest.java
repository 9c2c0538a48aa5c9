/*
 * Runs electricity meter management against one proxy handler shared by a DeviceApi stub and a
 * SignalService stub. answer serves getDeviceMap with two devices and serves queryTableData with
 * one row per requested parameter, filling each signal id from METER_SIGNALS. Default interface
 * methods run their own bodies and any other method errors. openPage wires both stubs into a
 * connector under SystemType.UNKNOWN, opens the page through the router and drains the main looper
 * before returning the controller. Each test destroys its controller itself, and tearDown destroys
 * the connector and resets the RxJava hooks, including the computation scheduler swapped in by the
 * poll test.
 */
package com.velrotia.app.configuration.elemeterconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.configuration.databinding.ElectricityMeterManageBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;


import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Electricity meter management (/configuration/ElectricityMeterManageActivity) reads the meter's
 * connect status and address from the device and shows the meter online with its address; its
 * poll also reads the meter's signal (0x1115) from the 0xB209 device.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricityMeterManageActivityTest {
    /**
     * Maps signal id to reply value for every queryTableData call; an id missing here is answered
     * with null, since HashMap.get returns null for absent keys.
     */
    private static final Map<String, String> METER_SIGNALS = new HashMap<>();

    static {
        METER_SIGNALS.put("0x1001", "0");
        // The value returned for 0x1161 is the exact text the first test expects in
        // tv_electricity_name.
        METER_SIGNALS.put("0x1161", "192.168.8.20");
        METER_SIGNALS.put("0x1115", "1");
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    /**
     * The handler serves both proxies, so the method name alone picks the reply. The unchecked
     * cast of args[0] to a Supplier of BinSignalParam lists is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static Object answer(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
        switch (method.getName()) {
            case "getDeviceMap":
                // Device 5 has type 0x800A and device 1 has type 0xB209; both go into a HashMap
                // keyed by their id strings.
                Device meter = new Device();
                meter.setDeviceId("5");
                meter.setDeviceTypeId("0x800A");
                Device other = new Device();
                other.setDeviceId("1");
                other.setDeviceTypeId("0xB209");
                HashMap<String, Device> devices = new HashMap<>();
                devices.put("5", meter);
                devices.put("1", other);
                return Observable.just(BaseResponse.succeed(devices));
            case "queryTableData":
                List<LinkedHashMap<String, String>> rows = new ArrayList<>();
                // queryTableData's first argument is a Supplier. Its get() yields the params, and
                // one row is built per param in that order, with the param's sigIds as keys in
                // their own order.
                for (BinSignalParam param : ((Supplier<List<BinSignalParam>>) args[0]).get()) {
                    LinkedHashMap<String, String> row = new LinkedHashMap<>();
                    param.sigIds.forEach(id -> row.put(id, METER_SIGNALS.get(id)));
                    rows.add(row);
                }
                return Observable.just(BaseResponse.succeed(rows));
            default:
                // Default methods of the interfaces run their real bodies through
                // InvocationHandler.invokeDefault, so any logic they hold runs on top of the
                // stubbed abstract calls.
                return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        }
    }

    @Test
    public void showsTheMeterOnlineWithItsAddress() {
        ActivityController<ElectricityMeterManageActivity> controller = openPage();
        ElectricityMeterManageActivity page = controller.get();

        assertEquals(page.getString(R.string.cfg_electricity_meter_status_online),
            ((TextView) page.findViewById(R.id.tv_electricity_status)).getText().toString());
        assertEquals("192.168.8.20", ((TextView) page.findViewById(R.id.tv_electricity_name)).getText().toString());
        // Takes the page through the rest of its lifecycle before tearDown destroys the connector.
        controller.pause().stop().destroy();
    }

    @Test
    public void theBindingReportsTheModesThatThePageSets() {
        ActivityController<ElectricityMeterManageActivity> controller = openPage();
        // The fragment is found by its container id in the page's support fragment manager, and
        // DataBindingUtil.getBinding recovers its binding from the fragment's root view.
        ElectricityMeterManageFragment fragment = (ElectricityMeterManageFragment)
            controller.get().getSupportFragmentManager().findFragmentById(R.id.elec_meter_manage_fragment);
        ElectricityMeterManageBinding binding = DataBindingUtil.getBinding(fragment.requireView());

        // updateBindingFlag(true) is expected to turn edit mode on and leave batch and selectable
        // modes off.
        fragment.updateBindingFlag(true);
        assertTrue(binding.getEditMode());
        assertFalse(binding.getBatchMode());
        assertFalse(binding.getSelectable());
        controller.pause().stop().destroy();
    }

    @Test
    public void thePollReadsTheMeterRowWhereverTheOtherDeviceRowStands() {
        // A TestScheduler stands in for the computation scheduler, so the poll's timed work runs
        // only when triggerActions is called.
        TestScheduler ticks = new TestScheduler();
        // It is installed before openPage, since any Schedulers.computation() lookup made while
        // the page opens would otherwise get the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        ActivityController<ElectricityMeterManageActivity> controller = openPage();
        ElectricityMeterManageActivity page = controller.get();

        // The device map lists the 0xB209 device ("1") first, so its row leads the poll's answer.
        ticks.triggerActions();
        // Drains the main-looper tasks queued by the triggered poll, so the views show its result.
        shadowOf(Looper.getMainLooper()).idle();

        // After the poll, tvHintMeter must be visible and the status must still read online,
        // although the 0xB209 row comes first in the answer.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvHintMeter).getVisibility());
        assertEquals(page.getString(R.string.cfg_electricity_meter_status_online),
            ((TextView) page.findViewById(R.id.tv_electricity_status)).getText().toString());
        controller.pause().stop().destroy();
    }

    private ActivityController<ElectricityMeterManageActivity> openPage() {
        // Only the io scheduler is made inline here; a computation scheduler set by a test
        // beforehand is left in place.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ClassLoader loader = getClass().getClassLoader();
        // DeviceApi and SignalService get separate proxies over the same static handler. The
        // connector exposes DeviceApi through its constructor and SignalService through
        // addService.
        DeviceApi deviceApi = (DeviceApi) Proxy.newProxyInstance(loader, new Class<?>[] {DeviceApi.class},
            ElectricityMeterManageActivityTest::answer);
        SignalService signals = (SignalService) Proxy.newProxyInstance(loader, new Class<?>[] {SignalService.class},
            ElectricityMeterManageActivityTest::answer);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(DeviceApi.class, deviceApi);
            connector.addService(SignalService.class, signals);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // The route is started without extras, and the assertion confirms it resolves to this
        // activity before the page is built from the recorded intent.
        RouterUtils.startActivity("/configuration/ElectricityMeterManageActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ElectricityMeterManageActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the first device and
        // signal reads happen here with io work running inline.
        ActivityController<ElectricityMeterManageActivity> controller =
            Robolectric.buildActivity(ElectricityMeterManageActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }
}
