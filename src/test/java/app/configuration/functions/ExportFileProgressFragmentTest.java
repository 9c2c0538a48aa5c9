/*
 * Checks the failure path of the export progress dialog with one device and one picked file whose
 * export the fake file manager refuses. The fake records each exportFileWithProgress call as
 * type@deviceId and replies with an item carrying -1 and a message. The test then expects a toast
 * with that message and a failed result in the activity's ExportListViewModel. The connector and
 * both Rx hooks are set inside the test and undone in tearDown.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.export.config.FileDownloadConfig;
import app.viewmodel.ExportListViewModel;

import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The export progress dialog of the export page exports each picked file from the device in turn;
 * a file the device refuses is reported with the device's message, and with nothing exported the
 * page gets a failed result carrying that message.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportFileProgressFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aRefusedExportIsReportedWithTheDeviceMessage() throws ReflectiveOperationException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // ToastUtils keeps the last shown text in a static field, which is set back to null by
        // reflection so a value left by an earlier test in the same JVM does not carry into this
        // one.
        Field lastShown = ToastUtils.class.getDeclaredField("sLastShowStr");
        lastShown.setAccessible(true);
        lastShown.set(null, null);
        List<String> exports = new ArrayList<>();
        // Only these two methods are overridden, so every other FileManagerApi method keeps its
        // default body.
        FileManagerApi files = new FileManagerApi() {
            @Override
            public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig type) {
                return Observable.empty();
            }

            @Override
            public Observable<FileDownloadItem> exportFileWithProgress(int type, ExportParams params, boolean needProgress) {
                exports.add(type + "@" + params.getDeviceId());
                // FileDownloadItem(0, -1) with a message is the refusal; both -1 and the message
                // are expected to reach the view model result.
                return Observable.just(new FileDownloadItem(0, -1).setMessage("Device busy"));
            }
        };
        // Reuses the connector helper from DeviceTypeListActivityTest, registering files under
        // FileManagerApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Device inverter = new Device();
        inverter.setDeviceId("12");
        inverter.setDeviceName("Inverter 1");
        ExportFileDownloadItem alarms = new ExportFileDownloadItem();
        // ExportFileInfo(3, ...) supplies the type the dialog passes on, so the recorded call for
        // device id 12 is 3@12.
        alarms.setExportFileInfo(new ExportFileInfo(3, "Alarm log", 10));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The device list and the picked files are the first two arguments; the remaining
        // collections are passed empty and mutable.
        ExportFileProgressFragment progress = new ExportFileProgressFragment(new ArrayList<>(List.of(inverter)),
            List.of(alarms), new ArrayList<>(), new HashMap<>(), new HashMap<>(), new HashMap<>(), new ArrayList<>());
        progress.show(activity.getSupportFragmentManager(), "ExportFileProgressFragment");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("3@12"), exports);
        assertEquals("Device busy", ShadowToast.getTextOfLatestToast());
        // The failed result is read from the ExportListViewModel scoped to the activity, and code
        // -1 and the device's message must both come through.
        BaseResponse<String> result = new ViewModelProvider(activity).get(ExportListViewModel.class)
            .getDownloadResultLiveData().getValue();
        assertEquals(-1, result.getCode());
        assertEquals("Device busy", result.getMsg());
    }
}
