/*
 * Serves two devices through a reflection proxy of DeviceApi inside a minimal connector that
 * offers no other service. The test then builds the list page, polls until its adapter fills, and
 * lays out the RecyclerView so view holders exist. Finally it taps the second row and reads the
 * intent that the tap started.
 */
package com.velrotia.app.site.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's alarm settings entry (route /alarm/LanleRioDeviceTypeListActivity) lists the devices
 * the connected site reports and opens a tapped device's alarm settings through the route table.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioDeviceTypeListActivityTest {
    /**
     * A minimal connector that registers only the given DeviceApi. connect answers with an empty
     * BaseResponse, changeCer emits nothing and close does nothing, so the device service is the
     * only behaviour a page can use.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(DeviceApi devices) {
            addService(DeviceApi.class, devices);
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

    /**
     * All test devices share type id 38; only the id and the display name differ.
     */
    private static Device device(String id, String name) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceTypeId("38");
        device.setOrgDevName(name);
        return device;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void listsTheSitesDevicesAndOpensTheTappedOnesAlarmSettings() throws Exception {
        List<Device> devices = new ArrayList<>(List.of(device("11", "Inverter 1"), device("12", "Inverter 2")));
        // A dynamic proxy over DeviceApi. getDeviceList returns the two devices, and default
        // interface methods run their own bodies through invokeDefault. Any other method returns
        // an error Observable that names the method, so an unexpected call surfaces as an error
        // rather than a null return.
        InvocationHandler handler = (proxy, method, args) -> "getDeviceList".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(devices))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // Built without an intent, since the list page needs no extras.
        LanleRioDeviceTypeListActivity activity =
            Robolectric.buildActivity(LanleRioDeviceTypeListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.site_hm_activity_alarm_device_type_list_recycler_view);
        // Polls up to 100 rounds of 20 ms until the adapter holds any rows.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create view holders.
        // Without this, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second device, whose cell shows its original name in the header's
        // right group.
        DPGeneralListCell second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.site_hm_device_item_cell);
        assertEquals("Inverter 2", second.getBinding().header.rightGroup.getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tapped row starts the alarm setting list and passes the tapped device's id, 12,
        // under device_id.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioAlarmSettingListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("device_id"));
    }
}
