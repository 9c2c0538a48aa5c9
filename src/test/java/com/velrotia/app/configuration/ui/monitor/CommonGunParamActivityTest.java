/*
 * Drives the gun number and gun QR code pages against a fake DeviceApi that serves one gun config
 * and records every updateSignal call as "device signal=value" in writes. setUp runs RxJava work
 * inline and installs the fake behind the SystemType.UNKNOWN connector; tearDown removes it. The
 * write test first builds a signal dictionary: writePackage lays out one XML package per device
 * type, and importDictionary converts the packages into a database file and points the connector
 * at it. Only then are the pages opened, because the written signal ids come from that dictionary.
 * The view helpers lay out the list, tap the gun row, fetch the newest dialog and tap its confirm
 * button.
 */
package com.velrotia.app.configuration.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DbFileUtil;
import app.device.xml.DeviceXmlParser;
import app.device.xml.XmlDbConverter;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gun pages built on CommonGunParamActivity (/ui/GunNumberConfigActivity and
 * /ui/GunQrcodeConfigActivity) list the device's guns with their number or QR code; a tap opens
 * the number dialog, or the QR-code dialog, whose confirmed value is written to the gun, or to its
 * SPC, as the signal that the device's signal dictionary describes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonGunParamActivityTest {
    /**
     * Each updateSignal call becomes "devId signalId=value", built from the group's first data
     * item, in call order.
     */
    private final List<String> writes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Gun "7" of type 0xb001 with number "12" and QR code "QR-OLD", placed as the left gun of
        // SPC "3" of type 0xb002.
        Device gun = new Device();
        gun.setDeviceId("7");
        gun.setDeviceName("Gun A");
        gun.setDeviceTypeId("0xb001");
        Device spc = new Device();
        spc.setDeviceId("3");
        spc.setDeviceTypeId("0xb002");
        GunConfigBean config = new GunConfigBean();
        config.setGunDevice(gun);
        config.setCustomGunNum("12");
        config.setQrCode("QR-OLD");
        config.setSpcDevice(spc);
        config.setLeftGunInSpc(true);
        InvocationHandler device = (proxy, method, args) -> {
            // Only the first data item of each group is recorded, so a write carrying several
            // signals shows up by its first one alone.
            if ("updateSignal".equals(method.getName())) {
                DeviceSignalGroup group = (DeviceSignalGroup) args[0];
                writes.add(group.devId + " " + group.dataList.get(0).getSignalId() + "=" + group.dataList.get(0).getSigValue());
                return Observable.just(BaseResponse.succeed(true));
            }
            // Both list calls answer with the same single config; any other method fails with its
            // name.
            return "getGunConfigs".equals(method.getName()) || "getGunConfigList".equals(method.getName())
                ? Observable.just(BaseResponse.succeed(List.of(config)))
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Routes with no extras, builds the page from the Intent started on the application and idles
     * so the gun list is loaded.
     */
    private static <T extends CommonGunParamActivity> T open(String path, Class<T> type) {
        RouterUtils.startActivity(path, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theGunsAreListedWithTheirNumberOrQrCode() {
        GunNumberConfigActivity numbers = open("/ui/GunNumberConfigActivity", GunNumberConfigActivity.class);
        // One config gives one group, titled by the gun's device name and valued by the custom gun
        // number.
        assertEquals(1, numbers.signalGroups.size());
        assertEquals("Gun A", numbers.signalGroups.get(0).getGroupTitle());
        assertEquals("12", numbers.signalGroups.get(0).getItemValue());

        GunQrcodeConfigActivity codes = open("/ui/GunQrcodeConfigActivity", GunQrcodeConfigActivity.class);
        assertEquals("Gun A", codes.signalGroups.get(0).getGroupTitle());
        assertEquals("QR-OLD", codes.signalGroups.get(0).getItemValue());
        // The QR page shows the QR code and titles the item with the cfg_qrcode string.
        assertEquals(codes.getString(R.string.cfg_qrcode), codes.signalGroups.get(0).getItemTitle());
    }

    @Test
    public void aConfirmedNumberOrQrCodeIsWrittenAsTheDictionarysSignal() throws IOException {
        // 45057 and 45058 are the decimal forms of 0xb001 and 0xb002, and 8341, 8345 and 8219
        // those of 0x2095, 0x2099 and 0x201b; both language resources are left empty.
        File packages = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xml");
        // gun (0xb001): 0x2095 gun number (STRING), 0x2099 list block (UINT8); SPC (0xb002): 0x201b left gun QR code
        writePackage(packages, "45057", counter(8341, 9, 3) + counter(8345, 0, 1), "", "");
        writePackage(packages, "45058", counter(8219, 9, 200), "", "");
        // Must follow setUp's createConnector, since importDictionary sets the database path on
        // the live connector.
        importDictionary(packages);

        GunNumberConfigActivity numbers = open("/ui/GunNumberConfigActivity", GunNumberConfigActivity.class);
        tapGun(numbers);
        View dialog = lastFragmentView(numbers);
        ((EditText) find(dialog, view -> view instanceof EditText)).setText("34");
        tap(dialog, numbers.getString(R.string.uikit_dialog_confirm));
        // Before the number, the page is expected to write 1 then 0 to 0x2099 on gun "7", then the
        // typed "34" to 0x2095.
        assertEquals(List.of("7 0x2099=1", "7 0x2099=0", "7 0x2095=34"), writes);

        // confirmed unedited, the dialog writes its prefilled number, not the last dialog's text
        writes.clear();
        tapGun(numbers);
        tap(lastFragmentView(numbers), numbers.getString(R.string.uikit_dialog_confirm));
        // The 0x2099 pair precedes the confirmed value again, so it is written on each confirm,
        // not once per page.
        assertEquals(List.of("7 0x2099=1", "7 0x2099=0", "7 0x2095=12"), writes);

        writes.clear();
        GunQrcodeConfigActivity codes = open("/ui/GunQrcodeConfigActivity", GunQrcodeConfigActivity.class);
        tapGun(codes);
        dialog = lastFragmentView(codes);
        ((EditText) find(dialog, view -> view instanceof EditText)).setText(" QR-NEW ");
        tap(dialog, codes.getString(R.string.uikit_dialog_confirm));
        // On the QR page the value goes to SPC "3" as 0x201b, with the spaces around " QR-NEW "
        // removed; the gun's 0x2099 pair is still written first.
        assertEquals(List.of("7 0x2099=1", "7 0x2099=0", "3 0x201b=QR-NEW"), writes);
    }

    /**
     * Builds one Counter element with its values in decimal; the GroupID is always 1.
     */
    static String counter(int sigId, int dataType, int length) {
        return "<Counter><SigID value=\"" + sigId + "\"/><DataType value=\"" + dataType + "\"/><ValueLength value=\""
            + length + "\"/><GroupID value=\"1\"/></Counter>";
    }

    /** One device type's XML package, as the device sends it: its config signals and their names. */
    public static void writePackage(File packages, String typeId, String counters, String zh, String en) throws IOException {
        // Files go in a folder named after the type id under packages; each of the six parser file
        // names is appended to that path, and only the config signal file receives the counters.
        String dir = packages.getPath() + File.separator + typeId;
        write(dir + DeviceXmlParser.deviceTypeInfoFile, "<DeviceTypeInfo><TypeID value=\"" + typeId + "\"/></DeviceTypeInfo>");
        write(dir + DeviceXmlParser.alarmSignalFile, "<AlarmSignalInfo/>");
        write(dir + DeviceXmlParser.samplingSignalFile, "<BasicSignalInfo/>");
        write(dir + DeviceXmlParser.configSignalFile, "<BasicSignalInfo>" + counters + "</BasicSignalInfo>");
        write(dir + DeviceXmlParser.enUsResourceFile, "<Root>" + en + "</Root>");
        write(dir + DeviceXmlParser.zhCnResourceFile, "<Root>" + zh + "</Root>");
    }

    /** Converts the packages into the connection's signal dictionary, as LivePlatformHelper does. */
    public static void importDictionary(File packages) {
        // The database is placed next to the xml folder, as signals.db in the same parent
        // directory.
        String dbFile = new File(packages.getParentFile(), "signals.db").getPath();
        // The path is set before the file is prepared and filled, so the connector points at the
        // same file the converter writes.
        ServiceFacade.getConnector().getSupportFeature().setDbFilePath(dbFile);
        DbFileUtil.prepareDbFile(dbFile);
        XmlDbConverter converter = new XmlDbConverter();
        converter.importParseResults(new DeviceXmlParser().parseFiles(packages.getPath()));
        // The converter's database is closed once the import ends; nothing else here closes it.
        converter.database.close();
    }

    private static void write(String path, String xml) throws IOException {
        // Parent folders are created on demand, Files.write replaces any earlier file at the path,
        // and the XML declaration is prepended to every document.
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }

    private static void tapGun(CommonGunParamActivity page) {
        // Views are not laid out here until asked. Measuring with zero specs (unspecified) and
        // laying out the RecyclerView at 1000 by 2000 makes it bind its rows; otherwise no
        // DPGeneralListCell would be found.
        View list = find(page.getWindow().getDecorView(), view -> view instanceof RecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Taps the first view with a click listener inside the first row cell, which here is the
        // single gun.
        find(find(list, view -> view instanceof DPGeneralListCell), View::hasOnClickListeners).performClick();
    }

    private static View lastFragmentView(CommonGunParamActivity page) {
        // Idling first lets the pending dialog transaction commit, so the newest fragment, taken
        // as the last in the manager's list, is the dialog; requireView throws if that fragment
        // has no view.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = page.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).requireView();
    }

    /**
     * Finds the first TextView whose text equals the label, clicks it and idles so the resulting
     * writes run.
     */
    private static void tap(View root, String text) {
        find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order, including the root, that returns the first match or null;
     * for a view that is not a ViewGroup the loop does not run. Callers dereference the result, so
     * a missing view ends in a NullPointerException.
     */
    private static View find(View view, Predicate<View> test) {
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
}
