/*
 * Tests the display settings page against two proxied services registered on one connector.
 * DeviceApi answers getDevicesByTypeId with a single host, but only for type 0xb241.
 * BusinessPlatformApi answers signal reads with fixed language, currency and pay-way values, and
 * logs each writeLiveSignals call in writes as "deviceId signalId=value". Both Rx schedulers run
 * inline, so loading, dialog clicks and writes all finish before each assertion. The first test
 * checks the host card and that picking the second language writes index 1; the second edits a
 * gun's QR code with a scanned, space-padded value and expects a trimmed write.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.ItemDisplayConfigBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.dialog2.SingleChoiceDialog;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The display settings page (/configuration/DisplayConfigActivity) lists each charging host with
 * its enabled pay ways, currency and language; a language picked in its dialog is written to the
 * host, and a gun's QR code, typed or scanned in the edit dialog, is written trimmed.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayConfigActivityTest {
    /**
     * Each entry is built from args[1] and the first signal in args[2]; the tests compare the
     * whole list, so an extra or missing write fails them.
     */
    private final List<String> writes = new ArrayList<>();

    /**
     * Builds a live signal whose enum map keys each name by its index as a string, so the names
     * "English", "Deutsch" give {"0"→"English", "1"→"Deutsch"}, and a value of "0" displays as
     * English.
     */
    private static LiveSignalInfo signal(String id, String name, String value, String... names) {
        LiveSignalInfo signal = new LiveSignalInfo();
        signal.setSignalId(id);
        signal.setSigIdNameEnRes(name);
        signal.setSigValue(value);
        HashMap<String, String> enums = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            enums.put(String.valueOf(i), names[i]);
        }
        signal.setEnumNameRes(enums);
        return signal;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Device host = new Device();
        host.setDeviceId("5");
        host.setDeviceTypeId("0xb241");
        host.setDeviceName("Host 1");
        // Only type id 0xb241 yields the host; every other type id gets an empty list, so exactly
        // one card is expected.
        InvocationHandler devices = (proxy, method, args) -> "getDevicesByTypeId".equals(method.getName())
                ? Observable.just(BaseResponse.succeed("0xb241".equals(args[0]) ? List.of(host) : List.of()))
                : Observable.error(new UnsupportedOperationException(method.getName()));
        InvocationHandler signals = (proxy, method, args) -> {
            switch (method.getName()) {
                case "querySignalsByDevice":
                    HashMap<String, LiveSignalInfo> values = new HashMap<>();
                    // Language value "0" maps to "English" and currency value "1" maps to "EUR"
                    // through their enum maps; the card is expected to show both names.
                    values.put("0x2a43", signal("0x2a43", "Language", "0", "English", "Deutsch"));
                    values.put("0x2a49", signal("0x2a49", "Currency", "1", "CNY", "EUR"));
                    return Observable.just(BaseResponse.succeed(values));
                case "getSignalName":
                    // bits 0 and 1: the two pay ways after the support signal
                    return Observable.just(BaseResponse.succeed("3"));
                case "listDeviceSignals":
                    // The pay-way signals must be requested as exactly these two ids in this
                    // order; Card has value "1" and Coins "0", and only Card is expected on the
                    // card.
                    assertEquals(List.of("0x2a4e", "0x2a4f"), args[2]);
                    return Observable.just(BaseResponse.succeed(new ArrayList<>(
                            List.of(signal("0x2a4e", "Card", "1"), signal("0x2a4f", "Coins", "0")))));
                case "writeLiveSignals":
                    // Only the first signal of each write is logged; the handler reports every
                    // write as succeeded.
                    LiveSignalInfo written = ((List<LiveSignalInfo>) args[2]).get(0);
                    writes.add(args[1] + " " + written.getSignalId() + "=" + written.getSigValue());
                    return Observable.just(BaseResponse.succeed(true));
                default:
                    return Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        DeviceApi deviceApi = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, devices);
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BusinessPlatformApi.class}, signals);
        // The anonymous subclass registers BusinessPlatformApi in its instance initializer, so a
        // single connector serves both DeviceApi and BusinessPlatformApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, deviceApi) {
            {
                addService(BusinessPlatformApi.class, platform);
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheHostAndWritesThePickedLanguage() {
        RouterUtils.startActivity("/configuration/DisplayConfigActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DisplayConfigActivity page = Robolectric.buildActivity(DisplayConfigActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(com.velrotia.app.configuration.R.id.recyclerView);
        // Measure specs of 0 mean UNSPECIFIED, and the tall 1000×4000 layout makes the list bind
        // its row, so getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        assertEquals(1, list.getAdapter().getItemCount());
        // Fetches the row's binding from its root view; this only works because the row was
        // inflated through data binding.
        ItemDisplayConfigBinding card = (ItemDisplayConfigBinding) androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Host 1", card.titleText.getText().toString());
        assertTrue(shows(card.cellFirst, "Card"));
        assertTrue(shows(card.cellSecond, "EUR"));
        assertTrue(shows(card.cellThird, "English"));
        // With these signals the fourth cell is hidden and the sixth is shown.
        assertEquals(View.GONE, card.cellFourth.getVisibility());
        assertEquals(View.VISIBLE, card.cellSixth.getVisibility());

        // Clicks the first view with a click listener inside the third cell, then takes the newest
        // fragment as the language dialog that click opened.
        find(card.cellThird, View::hasOnClickListeners).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        SingleChoiceDialog languages = (SingleChoiceDialog) fragments.get(fragments.size() - 1);
        assertEquals(List.of("English", "Deutsch"), languages.items);
        // Selecting index 1 (Deutsch) through the dialog's selection listener must write "1" to
        // signal 0x2a43 on device 5.
        languages.selectionListener.apply(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("5 0x2a43=1"), writes);
    }

    @Test
    public void aScannedQrCodeIsWrittenTrimmed() {
        RouterUtils.startActivity("/configuration/DisplayConfigActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DisplayConfigActivity page = Robolectric.buildActivity(DisplayConfigActivity.class, intent).setup().get();
        // The gun signal carries its own device id "9", type and data length "20", so the write
        // targets device 9 rather than the listed host.
        LiveSignalInfo leftGun = signal("0x2a60", "Left gun QR code", "QR-OLD");
        leftGun.setDeviceId("9");
        leftGun.setDeviceTypeId("0xb2e6");
        leftGun.setDataLenth("20");

        page.showEditDialog(leftGun);
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        View dialog = fragments.get(fragments.size() - 1).requireView();
        assertEquals("QR-OLD", page.editText.getTextValue());
        // Request code 100 with a "scan_result" extra puts the scan into the edit text untrimmed;
        // the spaces are only removed in the write made on confirm.
        page.onActivityResult(100, android.app.Activity.RESULT_OK, new Intent().putExtra("scan_result", " QR-NEW "));
        assertEquals(" QR-NEW ", page.editText.getTextValue());
        // Finds the confirm button inside the dialog's view tree by its uikit_dialog_confirm text.
        find(dialog, view -> view instanceof TextView
                && page.getString(com.velrotia.app.configuration.R.string.uikit_dialog_confirm).contentEquals(((TextView) view).getText()))
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("9 0x2a60=QR-NEW"), writes);
    }

    /**
     * Depth-first, pre-order search: returns view itself when it matches, otherwise the first
     * match among its children in index order, or null; the loop condition stops at once for a
     * view that is not a ViewGroup.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * True when any TextView inside view shows exactly the given text.
     */
    private static boolean shows(View view, String text) {
        return find(view, found -> found instanceof TextView && text.contentEquals(((TextView) found).getText())) != null;
    }
}
