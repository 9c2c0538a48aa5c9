/*
 * Two tests of ExportFileActivity, opened with a "type" extra of "108" and a one-device
 * "key_device_list", over a FileManagerApi proxy on the connector with inline Rx schedulers. In
 * the first test, queryExportFiles answers with one file, every other call never emits, and every
 * method name is recorded. Ticking the file and clicking the download button must then produce a
 * call whose name starts with export or download. The second test shows a result fragment,
 * recreates the activity, and checks that the fragment found by tag still shows its hint text and
 * is removed by its cancel button.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The export page (/configuration/ExportFileActivity), opened as the Li-battery device list opens
 * it, lists the files that the device offers under its "Export file" button, and the button
 * starts the export of the ticked file.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportFileActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheOfferedFilesAndExportsTheTickedOne() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Method names in call order; cleared before the click, so only calls caused by the
        // download button are checked.
        List<String> calls = new ArrayList<>();
        InvocationHandler files = (proxy, method, args) -> {
            calls.add(method.getName());
            // Any other method returns Observable.never(), so the export call is recorded but
            // never emits or completes.
            return "queryExportFiles".equals(method.getName())
                ? Observable.just(Collections.singletonList(new ExportFileInfo(1, "Running log", 60)))
                : Observable.never();
        };
        FileManagerApi api = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, files);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Device battery = new Device();
        battery.setDeviceId("11");
        ArrayList<Device> devices = new ArrayList<>(Collections.singletonList(battery));
        // The intent is built directly, not through the router, with the two extras named here.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExportFileActivity.class)
            .putExtra("type", "108").putParcelableArrayListExtra("key_device_list", devices);
        ExportFileActivity page = Robolectric.buildActivity(ExportFileActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The page must still be open after setup with these extras.
        assertFalse(page.isFinishing());
        // One item is expected per offered file.
        assertEquals(1, page.getMultiTypeItems().size());
        TextView download = page.getDownloadButton();
        assertEquals(page.getString(R.string.export_file), download.getText().toString());
        // The file path hint must hold text.
        assertFalse(((TextView) page.findViewById(R.id.file_path_hint)).getText().toString().isEmpty());

        // Ticks the file on the item's model directly rather than by clicking its view.
        page.getMultiTypeItems().get(0).getExportFileDownloadItem().setCheck(true);
        calls.clear();
        download.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // calls.toString() is the failure message, so a failing run lists every method the click
        // did call.
        assertTrue(calls.toString(), calls.stream().anyMatch(name -> name.startsWith("export") || name.startsWith("download")));
    }

    @Test
    public void aShownResultIsRestoredWhenThePageIsRecreatedAndClosesFromThere() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every call returns never(), so no file list or export result arrives, and the only
        // result shown is the one set below.
        FileManagerApi api = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, (proxy, method, args) -> Observable.never());
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Device battery = new Device();
        battery.setDeviceId("11");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExportFileActivity.class)
            .putExtra("type", "108")
            .putParcelableArrayListExtra("key_device_list", new ArrayList<>(Collections.singletonList(battery)));
        ActivityController<ExportFileActivity> controller = Robolectric.buildActivity(ExportFileActivity.class, start).setup();
        // Shows a result fragment with false, the path "/export" and the message "Disk full"
        // before the activity is recreated.
        controller.get().showResultFragment(false, "/export", "Disk full");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, so the fragment must come back through
        // the fragment manager under the tag ExportFileResultFragment; controller.get() returns
        // the new instance afterwards.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager fragments = controller.get().getSupportFragmentManager();
        ExportFileResultFragment shown = (ExportFileResultFragment) fragments.findFragmentByTag("ExportFileResultFragment");
        assertEquals("Disk full", ((TextView) shown.getView().findViewById(R.id.hintText)).getText().toString());
        // Cancel must remove the fragment, so the lookup by tag below yields null.
        shown.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragments.findFragmentByTag("ExportFileResultFragment"));
    }
}
