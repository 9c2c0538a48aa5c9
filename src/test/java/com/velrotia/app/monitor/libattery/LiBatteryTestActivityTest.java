/*
 * Drives the battery test page end to end. start() fakes one proxy serving both DeviceApi and
 * SignalService and registers it in an anonymous connector. It then opens the page through its
 * route and waits until the battery list has loaded. Each test passes in the observable that
 * signal definition requests return, and that decides how a test run goes: Observable.never keeps
 * it running until the dialog is cancelled, and an empty list ends it once it arrives.
 */
package com.velrotia.app.monitor.libattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The battery test page (route /monitor/LiBatteryTestActivity) lists the batteries the device
 * reports, wants one picked before it tests, and shows its progress dialog while testing: the
 * dialog's cancel ends the test; a device without test signals ends it with a message.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryTestActivityTest {
    private static Device battery(String id, String name) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setDeviceName(name);
        return device;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Every getDevicesPage call answers with batteries 31 and 32, and every listSignalDefinitions
     * call with the given observable, whatever the arguments.
     */
    private LiBatteryTestActivity start(Observable<List<SignalDefinition>> definitions) throws Exception {
        List<Device> batteries = List.of(battery("31", "Battery 1"), battery("32", "Battery 2"));
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getDevicesPage":
                    return Observable.just(BaseResponse.succeed(batteries));
                case "listSignalDefinitions":
                    return definitions;
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        // One proxy implements both interfaces; the handler tells their calls apart by method name
        // alone.
        Object device = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class, SignalService.class}, handler);
        // The instance initializer registers the same proxy under both service types when the
        // connector is built; connect answers with an empty response, changeCer completes without
        // a value and close does nothing.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
            {
                addService(DeviceApi.class, (DeviceApi) device);
                addService(SignalService.class, (SignalService) device);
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
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // The route's intent is recorded by the shadow application rather than started, so the
        // test takes it back and builds the page from it, which also checks that the route leads
        // to this class.
        RouterUtils.startActivity("/monitor/LiBatteryTestActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiBatteryTestActivity activity = Robolectric.buildActivity(LiBatteryTestActivity.class, intent).setup().get();
        // Up to 100 rounds of a 20 ms sleep plus a main-looper idle, stopping once the batteries
        // are listed.
        for (int i = 0; i < 100 && activity.batteryAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void testsThePickedBatteriesUntilTheDialogIsCancelled() throws Exception {
        // Definitions that never arrive keep the test running, so the page stays in its testing
        // state for the cancel below.
        LiBatteryTestActivity activity = start(Observable.never());
        assertEquals(2, activity.batteryAdapter.getItemCount());

        // Called with nothing selected, confirm only warns and starts nothing.
        activity.onConfirmClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_select_battery), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isTesting);

        // Select all picks both batteries and flips its own label to the cancel-all text.
        activity.selectAllText.performClick();
        assertEquals(activity.getString(R.string.uikit_selected_all_cancel), activity.selectAllText.getText().toString());
        // This time confirm goes through the button's click listener rather than a direct call;
        // with both batteries picked, the test starts and the progress dialog is added.
        activity.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isTesting);
        assertEquals(2, activity.selectedDevices.size());
        assertTrue(activity.progressDialog.isAdded());

        // The dialog's cancel button both ends the test and removes the dialog.
        activity.progressDialog.requireView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isTesting);
        assertFalse(activity.progressDialog.isAdded());
    }

    @Test
    public void aDeviceWithoutTestSignalsEndsTheTest() throws Exception {
        LiBatteryTestActivity activity = start(Observable.just(List.of()));
        activity.selectAllText.performClick();
        activity.onConfirmClick();
        // Waits up to 50 rounds for a toast, since the empty definitions arrive asynchronously.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.isTesting);
        assertEquals(activity.getString(R.string.no_battery_test_data), ShadowToast.getTextOfLatestToast());
    }
}
