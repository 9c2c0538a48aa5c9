/*
 * Loads both device port pages from one text fixture, served by a CloudService proxy that answers
 * only getVersion. The group page parses it through the DevicePortDataTranslator singleton. A
 * tapped group starts the detail page, which is then built from that exact intent. The second test
 * feeds the translator directly, without any page. Because the singleton keeps parsed data,
 * tearDown resets it together with the connector and the io scheduler hook.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.deviceport.DevicePortDataTranslator;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import cloud.CloudService;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
 * The device port pages: the group list (/configuration/SetDevicePort) shows the port groups of the
 * device's port page, and a tapped group opens SiteSetDevicePortDetailActivity, which lists that
 * group's enabled address ranges and adds a row from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteSetDevicePortMainActivityTest {
    /**
     * One port page as the device returns it. The first test expects group COM1, a range of 1 to
     * 5, and the label "Meter_Port 1", which joins the equipment name Meter and the port name Port
     * 1.
     */
    private static final String PORT_PAGE = "var equipFindParaStr = \"head~T1^Meter^1^G1^N1^DevTypeEnable=1:0|AddrRanges=1,1,5:0|Baudrate=9600\";"
        + "var portAndProtocolInfoStr = \"a|b|c|d|e|f|1|G1~COM1~1~N1^Port 1^9600^bps\";"
        + "var GetPortBoudRateInfo = \"G1~9600~19200\";";

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Any CloudService call other than getVersion fails, so the pages must get everything they
        // need from this one text.
        InvocationHandler device = (proxy, method, args) -> "getVersion".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(PORT_PAGE))
            : Observable.error(new UnsupportedOperationException(method.getName()));
        CloudService cloud = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CloudService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(CloudService.class, cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        // The translator is a shared instance; without this, ports parsed in one test would still
        // be selected in the next.
        DevicePortDataTranslator.getInstance().reset();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so
     * findViewHolderForAdapterPosition would return null. 1080 by 4000 exactly gives room for
     * every row here.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aGroupOpensItsPortRanges() {
        RouterUtils.startActivity("/configuration/SetDevicePort", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SiteSetDevicePortMainActivity groups = Robolectric.buildActivity(SiteSetDevicePortMainActivity.class, start)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = laidOut(groups.findViewById(R.id.rvConfigItem));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail page is started from the group activity, so its intent is taken from that
        // activity's shadow.
        Intent open = shadowOf(groups).getNextStartedActivity();
        assertEquals(SiteSetDevicePortDetailActivity.class.getName(), open.getComponent().getClassName());

        SiteSetDevicePortDetailActivity detail = Robolectric.buildActivity(SiteSetDevicePortDetailActivity.class, open)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("COM1", detail.portInfo.getGroupName());
        assertEquals(1, detail.adapter.getItemCount());
        View row = laidOut(detail.recyclerView).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.etStartPort)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.etEndPort)).getText().toString());
        assertEquals("Meter_Port 1", ((TextView) row.findViewById(R.id.tvDeviceType)).getText().toString());

        // Adding a row from the menu action grows the list from 1 to 2.
        detail.addDevicePort();
        assertEquals(2, detail.adapter.getItemCount());
    }

    @Test
    public void aNodeWithoutItsEnableFlagLeavesTheEnabledNodesAfterItListed() {
        DevicePortDataTranslator translator = DevicePortDataTranslator.getInstance();
        // Puts a Sensor node with no DevTypeEnable entry before the Meter node. Only the Meter
        // node is expected among the selected ports, so the node without the flag does not drop
        // the enabled node after it.
        translator.translateData(PORT_PAGE.replace("head~", "head~T0^Sensor^2^G1^N1^Baudrate=9600~"));

        assertEquals(1, translator.getSelectedPorts().size());
        assertEquals("Meter", translator.getSelectedPorts().get(0).getPortItem().getEquipName());
    }
}
