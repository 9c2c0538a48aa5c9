/*
 * Fakes SignalService so that getDataProvider returns null, other abstract methods return a
 * failing Observable and default methods run. It then opens the battery test log through its
 * route. The page's data binding is read by reflection from mDataBinding, a field on the base
 * class. The test clicks the two radio buttons and then the tab indicator, checking the pager
 * position after each radio click. It ends by checking that the indicator finishes the page.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.configuration.databinding.BatteryTestLogActivityBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battery test log (/configuration/BatteryTestLogActivity) opens on the normal test log; its
 * tabs switch the pager between the two logs and the indicator closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTestLogActivityTest {
    @Before
    public void setUp() {
        // Default methods are checked first. getDataProvider is checked next, so it returns null
        // rather than an error Observable.
        InvocationHandler device = (proxy, method, args) -> method.isDefault()
            ? InvocationHandler.invokeDefault(proxy, method, args)
            : "getDataProvider".equals(method.getName()) ? null
            : Observable.error(new UnsupportedOperationException(method.getName()));
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Only the connector is removed, because this class installs no Rx hooks.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void theTabsSwitchTheLogsAndTheIndicatorCloses() throws Exception {
        RouterUtils.startActivity("/configuration/BatteryTestLogActivity", null);
        // The router records the start on the shadow application, and the page is built from the
        // intent taken there.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BatteryTestLogActivity page = Robolectric.buildActivity(BatteryTestLogActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // mDataBinding is declared on BaseDataBindingActivity, and getDeclaredField finds only
        // fields declared on the class it is asked. The lookup therefore goes to the base class,
        // and setAccessible lets the test read the field whatever its access.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        BatteryTestLogActivityBinding binding = (BatteryTestLogActivityBinding) field.get(page);
        assertEquals(0, binding.pager.getCurrentItem());

        // The assertions fix the mapping. The first radio moves the pager to item 1, and after
        // that click the second radio is not checked.
        binding.firstRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, binding.pager.getCurrentItem());
        assertFalse(binding.secondRadio.isChecked());

        binding.secondRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second radio brings the pager back to item 0, the item the page opened on.
        assertEquals(0, binding.pager.getCurrentItem());

        binding.tabIndicator.performClick();
        // isFinishing is read straight after the click with no idle, so the finish has to happen
        // inside the click handler itself.
        assertTrue(page.isFinishing());
    }
}
