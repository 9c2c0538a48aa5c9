/*
 * Opens LanleRioUpgradeActivity under Robolectric against a fake FileManagerApi made with a
 * dynamic proxy. uploadFile calls are recorded and answered with FileDownloadItem(40, UP_LOADING).
 * queryStatus calls are recorded as cancels and answered with a true response. Every other
 * non-default method answers with an error. openPage installs the fake through
 * ServiceConnectorFactory and ServiceFacade before building the activity, and tearDown destroys it
 * and resets RxJava's hooks.
 */
package sitefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.site.file.LanleRioUpgradeActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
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
import org.robolectric.android.controller.ActivityController;

/**
 * The site upgrade page's upload dialog: opened for a package, it uploads the package to the
 * device it names, cannot be dismissed by the user, and its cancel button asks the device to stop
 * the upload.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadingDialogFragmentTest {
    /**
     * Runs after each test, so the connector and the IO scheduler hook set in openPage do not
     * carry over into later tests.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    /**
     * The proxy in openPage fills these lists. JUnit creates a new instance for each test method,
     * so they start empty in every test.
     */
    private final List<FileUploadParams> uploads = new ArrayList<>();
    private final List<String> cancels = new ArrayList<>();

    private ActivityController<LanleRioUpgradeActivity> openPage() {
        // The trampoline replaces the IO scheduler, so the upload chain runs on the calling thread
        // and its effects are visible once the main looper is idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            // Only an uploadFile call whose first argument is a FileUploadParams is recorded. Any
            // other uploadFile call falls through to the error branch below.
            if ("uploadFile".equals(method.getName()) && args[0] instanceof FileUploadParams) {
                uploads.add((FileUploadParams) args[0]);
                return Observable.just(new FileDownloadItem(40, FileDownloadItem.UP_LOADING));
            }
            // The dialog's cancel shows up here as a queryStatus call. Its name is stored so the
            // test can see that the request reached the device.
            if ("queryStatus".equals(method.getName())) {
                cancels.add(method.getName());
                return Observable.just(new BaseResponse<>(true));
            }
            // Default interface methods run their own bodies on the proxy. Anything else gets an
            // error Observable carrying the method name, so an unexpected call surfaces as an
            // error instead of a null return.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, device);
        // Registering and then creating the connector for SystemType.UNKNOWN makes ServiceFacade's
        // current connector hand out this fake FileManagerApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog immediately.
        return Robolectric.buildActivity(LanleRioUpgradeActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), LanleRioUpgradeActivity.class)).setup();
    }

    @Test
    public void uploadsThePackageToTheDeviceAndCancelAsksTheDeviceToStop() {
        LanleRioUpgradeActivity page = openPage().get();

        page.showFileUploadingDialog("/sdcard/smu.zip", "moc-1");
        // Idling runs the posted fragment transaction and, thanks to the trampoline, the upload
        // call as well.
        shadowOf(Looper.getMainLooper()).idle();
        UploadingDialogFragment dialog = (UploadingDialogFragment) page.getSupportFragmentManager()
            .findFragmentByTag("FileUploadingDialogFragment");

        assertEquals(1, uploads.size());
        // The device id must appear in the upload's params under param_device_id, and the path
        // must be the first entry of its file list.
        assertEquals("moc-1", uploads.get(0).getParams().get("param_device_id"));
        assertEquals(new File("/sdcard/smu.zip"), uploads.get(0).getFileList().get(0));
        assertFalse(dialog.isCancelable());
        // The binding is reached directly. The idle that follows lets the cancel request run
        // before the check.
        dialog.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancels.contains("queryStatus"));
    }

    @Test
    public void aRecreatedPageShowsTheUploadWithoutSendingThePackageAgain() {
        ActivityController<LanleRioUpgradeActivity> controller = openPage();
        controller.get().showFileUploadingDialog("/sdcard/smu.zip", "moc-1");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // dialog under its tag. The upload list still holding one entry shows that the restored
        // dialog sent nothing again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        UploadingDialogFragment dialog = (UploadingDialogFragment) controller.get().getSupportFragmentManager()
            .findFragmentByTag("FileUploadingDialogFragment");
        assertTrue(dialog.isAdded());
        assertEquals(1, uploads.size());
    }
}
