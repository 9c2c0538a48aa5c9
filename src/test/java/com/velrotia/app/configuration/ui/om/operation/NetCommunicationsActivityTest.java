/*
 * Opens the network communication page against a SignalService proxy whose getSettings returns one
 * IpSettingInfo titled 0x203f with value 1. Every list passed to getSettingList is recorded as a
 * write. The first test goes through the router, expects value 1 to check the DHCP radio, picks
 * NTP and submits, then expects that same setting sent back with value 2. The second test sets the
 * binding's dhcpEnabled and snmpEnabled variables directly and checks how they drive the radios.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.configuration.databinding.BindingVariableIds;
import app.configuration.databinding.NetCommunicationBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network communication page (/ui/om/operation/NetCommunicationsActivity) checks the device's
 * current mode, and a newly picked mode is written back to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class NetCommunicationsActivityTest {
    /**
     * One copied list per getSettingList call, in call order; each test instance starts with an
     * empty list.
     */
    private final List<List<ICommonSettingData>> writes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        IpSettingInfo mode = new IpSettingInfo();
        mode.setTitle("0x203f");
        mode.setValue("1");
        // getSettingList acts as the write here. Its second argument is copied, so later changes
        // the page makes to its own list leave the record as sent, and it is echoed back as the
        // success body. Default methods run their own body, and other methods return an error
        // Observable.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSettings":
                    return Observable.just(BaseResponse.succeed(List.of(mode)));
                case "getSettingList":
                    writes.add(new ArrayList<>((List<ICommonSettingData>) args[1]));
                    return Observable.just(BaseResponse.succeed(args[1]));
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
    public void thePickedModeIsWrittenBack() throws Exception {
        RouterUtils.startActivity("/ui/om/operation/NetCommunicationsActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built from the Intent the router fired, so the route is shown to reach this activity as
        // well.
        NetCommunicationsActivity page = Robolectric.buildActivity(NetCommunicationsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // mDataBinding lives on BaseDataBindingActivity, so reflection reads it from that class to
        // reach the page's binding.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        NetCommunicationBinding binding = (NetCommunicationBinding) field.get(page);
        // executePendingBindings applies queued binding changes now, so isChecked reflects the
        // mode loaded from the device.
        binding.executePendingBindings();
        assertTrue(binding.dhcpRadio.isChecked());

        // Pressed state is set before the click, as a real touch would set it.
        binding.ntpRadio.setPressed(true);
        binding.ntpRadio.performClick();
        binding.executePendingBindings();
        assertTrue(binding.ntpRadio.isChecked());
        page.onSubmit();
        shadowOf(Looper.getMainLooper()).idle();
        // Worked case: value 1 showed DHCP. Picking NTP and submitting should send one list whose
        // first entry keeps title 0x203f and carries value 2.
        assertEquals(1, writes.size());
        IpSettingInfo written = (IpSettingInfo) writes.get(0).get(0);
        assertEquals("0x203f", written.getTitle());
        assertEquals("2", written.getValue());
    }

    @Test
    public void theDhcpVariableChecksTheDhcpRow() throws Exception {
        // Built without the router Intent, because the assertions below concern only the binding
        // variables.
        NetCommunicationsActivity page = Robolectric.buildActivity(NetCommunicationsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        NetCommunicationBinding binding = (NetCommunicationBinding) field.get(page);
        // snmpEnabled is cleared and dhcpEnabled set before the flush. So the DHCP radio must be
        // checked and SNMP unchecked, and getDhcpEnabled must return Boolean.TRUE.
        binding.setVariable(BindingVariableIds.snmpEnabled, false);
        binding.setVariable(BindingVariableIds.dhcpEnabled, true);
        binding.executePendingBindings();
        assertTrue(binding.dhcpRadio.isChecked());
        assertFalse(binding.snmpRadio.isChecked());
        assertEquals(Boolean.TRUE, binding.getDhcpEnabled());
    }
}
