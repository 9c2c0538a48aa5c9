/*
 * Checks both alarm-settings entry pages over a DeviceApi proxy that answers getDeviceList with
 * two devices. connect() runs before each page starts. startByRoute then opens the page by route
 * and checks the route's target class. loadedList waits for rows and lays the list out so taps
 * reach real item views. The nested Connector is the minimal connector several other page tests
 * build their fakes on.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.uiv2.DeviceTypeListV2Activity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The alarm settings entry (routes /monitor/DeviceTypeListActivity and its V2) lists the devices the
 * connected device reports, opens a tapped device's alarm settings by route, and hands back whether
 * alarm parameters were set (its local SettingAlarmReceiver) when the user leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTypeListActivityTest {
    /**
     * Holds one service under its type from the constructor, and more can be added with addService
     * afterwards; connect answers with an empty response, changeCer completes without a value and
     * close does nothing.
     */
    public static class Connector extends AbstractServiceConnector {
        /**
         * The type parameter ties the service object to the class it is registered under.
         */
        public <T> Connector(Class<T> type, T service) {
            addService(type, service);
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

    /**
     * Takes the intent the route recorded on the shadow application, fails if it names another
     * class, and builds the activity from it with setup, which runs it through to resumed and
     * visible.
     */
    private static <T extends Activity> ActivityController<T> startByRoute(String path, Class<T> type) {
        RouterUtils.startActivity(path, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Polls up to 100 rounds of 20 ms until the adapter has rows, then measures and lays out the
     * list at 1080 by 1920 so view holders exist for the taps.
     */
    private static RecyclerView loadedList(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.view_list);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void connect() {
        List<Device> devices = List.of(device("11", "Inverter 1"), device("12", "Inverter 2"));
        // Only getDeviceList is answered; a default method runs its own body and any other method
        // returns an error observable.
        InvocationHandler handler = (proxy, method, args) -> "getDeviceList".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(devices))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @Test
    public void listsDevicesOpensAlarmSettingsAndReturnsWhetherTheyWereSet() throws Exception {
        connect();
        ActivityController<DeviceTypeListActivity> controller =
            startByRoute("/monitor/DeviceTypeListActivity", DeviceTypeListActivity.class);
        DeviceTypeListActivity activity = controller.get();
        RecyclerView list = loadedList(activity);

        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The alarm settings page is checked by its full class name, with the tapped device's id
        // and its orgDevName passed as device_name.
        assertEquals("com.velrotia.app.configuration.ui.AlarmSettingListActivity", opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("device_id"));
        assertEquals("Inverter 2", opened.getStringExtra("device_name"));

        // Sent synchronously, so the page's receiver holds the flag before the back press below
        // sets the result.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(
            new Intent("action.alarm.param.setting").putExtra("isSettingAlarmParam", true));
        // Leaving hands back RESULT_OK with the flag the broadcast carried.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isSettingAlarmParam", false));
    }

    @Test
    public void v2OpensTheTappedDevicesAlarmSettings() throws Exception {
        connect();
        DeviceTypeListV2Activity activity =
            startByRoute("/monitor/DeviceTypeListV2Activity", DeviceTypeListV2Activity.class).get();
        RecyclerView list = loadedList(activity);

        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only part of the class name is checked, so any class whose name contains
        // ".AlarmSettingList" passes.
        assertTrue(opened.getComponent().getClassName().contains(".AlarmSettingList"));
        assertEquals("11", opened.getStringExtra("device_id"));
    }
}
