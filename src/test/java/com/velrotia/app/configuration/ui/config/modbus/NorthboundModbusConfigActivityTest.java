/*
 * Feeds the northbound page fixed device answers through a proxied BusinessPlatformApi, then
 * checks both the page's modbusBean and the bound views. The values are keyed by interface method
 * name, so the page receives them whatever arguments it passes. The connector and the trampoline
 * schedulers are set up before the activity is built and torn down afterwards. Because of them,
 * the device reads finish during setup and the following idle.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The northbound Modbus page (route /ui/config/modbus/NorthboundModbusConfigActivity) reads the
 * connect switch, server address, port, networking mode and certification switch from the device
 * and shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class NorthboundModbusConfigActivityTest {
    /**
     * Holds the fake platform service. Connecting yields one empty response, and a certificate
     * change completes with no value.
     */
    static class ModbusConnector extends AbstractServiceConnector {
        ModbusConnector(BusinessPlatformApi platform) {
            addService(BusinessPlatformApi.class, platform);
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
        // Maps interface method names to the string each call returns. A HashMap is enough because
        // only lookup by name matters.
        Map<String, String> values = new HashMap<>();
        values.put("getRegionCode", "1");
        values.put("getServerAddress", "192.168.8.20");
        values.put("getDescription", "502");
        values.put("getHostName", "1");
        // "0" is the answer behind the unchecked certification switch asserted at the end.
        values.put("getCertificationEnable", "0");
        // Resolution order: a name found in the map returns its value wrapped in a BaseResponse.
        // Otherwise a default interface method runs its own body, and anything else returns an
        // Observable that errors with the method name.
        InvocationHandler device = (proxy, method, args) -> values.containsKey(method.getName())
            ? Observable.just(new BaseResponse<>(values.get(method.getName())))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        // The connector is built lazily by the factory. The next line creates it so the page finds
        // it on start.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new ModbusConnector(platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Cleanup mirrors setUp, so a leftover connector or scheduler hook cannot affect other
        // tests.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheDeviceSettings() {
        NorthboundModbusConfigActivity page =
            Robolectric.buildActivity(NorthboundModbusConfigActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Checks the parsed bean first, then the switch view, so a failure shows whether parsing
        // or binding went wrong.
        assertEquals(NorthboundModbusConfigActivity.CONNECT_ENABLED, page.modbusBean.connectEnable);
        assertTrue(((CompoundButton) page.findViewById(R.id.connect_enable_btn)).isChecked());
        assertEquals(View.VISIBLE, page.findViewById(R.id.main_content).getVisibility());
        // The address string comes back unchanged from getServerAddress.
        assertEquals("192.168.8.20", page.modbusBean.connectIp);
        // The port is the string "502" returned by getDescription, kept as a string in the bean.
        assertEquals("502", page.modbusBean.connectPort);
        // The stored mode constant must also be shown as the 4G label text taken from resources.
        assertEquals(NorthboundModbusConfigActivity.MODE_4G, page.modbusBean.networkMode);
        assertEquals(page.getString(R.string.cfg_network_type_4G),
            ((TextView) page.findViewById(R.id.network_mode_content)).getText().toString());
        assertFalse(((CompoundButton) page.findViewById(R.id.security_certification_btn)).isChecked());
    }
}
