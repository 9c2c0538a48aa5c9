/*
 * Routes to the battery upgrade list, fills it from one proxy handler acting as both DeviceApi and
 * SignalService, and checks the version shown per battery and the page opened by a row's button.
 * All setup happens inside the test: io work is trampolined, and a connector holding both proxies
 * is registered and created for SystemType.UNKNOWN, which tearDown undoes. The list is then
 * measured and laid out by hand so a view holder exists to click, and findList locates the
 * RecyclerView in the window's view tree.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Upgrade management's battery list (/configuration/LiBatteryUpgradeListActivity) lists the
 * device's batteries with the software version each reports; a row's upgrade opens its package
 * upgrade page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryUpgradeListActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsBatteriesWithVersionsAndOpensAnUpgrade() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Device> batteries = new ArrayList<>();
        for (String id : new String[] {"11", "12"}) {
            Device battery = new Device();
            battery.setDeviceId(id);
            battery.setDeviceName("Battery " + id);
            batteries.add(battery);
        }
        // One handler serves both proxies and tells calls apart only by method name; unknown
        // non-default methods return an error Observable naming the method.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDevicesPage":
                    return Observable.just(BaseResponse.succeed(batteries));
                // args[1] holds the device ids and args[2] the signal ids; each device gets one
                // value per signal, in signal order. For signal 257 the value is "V1." plus the
                // id, otherwise "0", so battery 12 reports V1.12.
                case "queryMultiSignals":
                    Map<String, List<SignalValue>> values = new HashMap<>();
                    for (String id : (List<String>) args[1]) {
                        List<SignalValue> row = new ArrayList<>();
                        for (Object signal : (List<?>) args[2]) {
                            DefaultSignalValue value = new DefaultSignalValue();
                            value.fromString(signal.equals(257) ? "V1." + id : "0");
                            row.add(value);
                        }
                        values.put(id, row);
                    }
                    return Observable.just(BaseResponse.succeed(values));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        DeviceApi devices = (DeviceApi) Proxy.newProxyInstance(loader, new Class<?>[] {DeviceApi.class}, device);
        SignalService signals = (SignalService) Proxy.newProxyInstance(loader, new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(DeviceApi.class, devices);
            connector.addService(SignalService.class, signals);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // Starting by route and reading the next started intent checks that the route maps to this
        // activity; that same intent then builds the page.
        RouterUtils.startActivity("/configuration/LiBatteryUpgradeListActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiBatteryUpgradeListActivity.class.getName(), intent.getComponent().getClassName());
        LiBatteryUpgradeListActivity page =
            Robolectric.buildActivity(LiBatteryUpgradeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.adapter.getData().size());
        // The version comes from the queried signal values, since the Device objects carry only an
        // id and a name.
        assertEquals("V1.12", page.adapter.getData().get(1).getVersion());

        RecyclerView list = (RecyclerView) findList(page.getWindow().getDecorView());
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; the exact 1080 by 1920 size forces that
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bound_2).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeManagementActivity.class.getName(), next.getComponent().getClassName());
        // The second row's bound_2 button passes that row's device id on as mocId.
        assertEquals("12", next.getStringExtra("mocId"));
    }

    /**
     * Depth-first search in child order: returns the view itself if it is a RecyclerView, else the
     * first one found among its descendants, or null when there is none.
     */
    private static View findList(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
