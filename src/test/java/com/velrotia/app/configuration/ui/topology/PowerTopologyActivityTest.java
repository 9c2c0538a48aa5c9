/*
 * Checks that the power topology page, opened by its route, shows the topology the device returns.
 * The test builds a topology with one energy routing board and no chargers and serves it from a
 * DeviceApi proxy behind the service connector. It then starts the page from the routed intent and
 * looks at the fragment the page hosts. The schedulers are switched to trampoline inside the test
 * and reset in tearDown, so the request and its answer complete before the assertions run.
 */
package com.velrotia.app.configuration.ui.topology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.configuration.opensite.PowerTopologyFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The power topology page (/configuration/PowerTopologyActivity) asks the device for its topology
 * and draws what it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerTopologyActivityTest {
    @After
    public void tearDown() {
        // Runs after every test, even a failed one, so the next test does not inherit this
        // connector or the scheduler overrides.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void drawsTheDevicesTopology() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        PowerTopologyBean.EnergyRoutingBoard board = new PowerTopologyBean.EnergyRoutingBoard();
        board.setDeviceId("7");
        board.setPortNumber("2");
        PowerTopologyBean topology = new PowerTopologyBean();
        topology.setEnergyRoutingBoardList(new ArrayList<>(Collections.singletonList(board)));
        topology.setChargerBeanList(new ArrayList<>());
        // Only getPowerTopology answers with data; default methods run their own bodies and every
        // other call returns an error Observable carrying the method name.
        InvocationHandler device = (proxy, method, args) -> "getPowerTopology".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(topology))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/configuration/PowerTopologyActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms that the route resolves to this activity before the page is built from that
        // intent.
        assertEquals(PowerTopologyActivity.class.getName(), intent.getComponent().getClassName());
        PowerTopologyActivity page = Robolectric.buildActivity(PowerTopologyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The first fragment in the page's fragment manager is taken to be the topology view.
        PowerTopologyFragment shown = (PowerTopologyFragment) page.getSupportFragmentManager().getFragments().get(0);
        // assertSame proves the fragment holds the very object from the response, not an equal
        // copy, and the next line reads the board's device id 7 through it.
        assertSame(topology, shown.topologyBean);
        assertEquals("7", shown.topologyBean.getEnergyRoutingBoardList().get(0).getDeviceId());
    }
}
