/*
 * Tests the upgrade package upload dialog against a fake file manager built as a dynamic proxy.
 * Any uploadFile call whose first argument is a FileUploadParams is recorded and answered with one
 * item at 40, and the dialog's hint, progress bar and percent text are then checked. A second test
 * recreates the activity after the dialog is shown and expects the upload count to stay at one
 * while the restored dialog still shows 40%. setUp registers the connector and makes Rx run
 * inline, and tearDown undoes both.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upgrade package upload dialog starts the upload of its package through the device's file
 * manager as it opens and shows the progress the device reports.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadingDialogFragmentTest {
    /**
     * Every FileUploadParams passed to uploadFile, in order; the tests count uploads by its size.
     */
    private final List<FileUploadParams> uploads = new ArrayList<>();

    /**
     * Connector exposing only the fake FileManagerApi, with lifecycle methods that do nothing real
     * so the facade can build and destroy it.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(FileManagerApi files) {
            addService(FileManagerApi.class, files);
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

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            // Only calls whose first argument is a FileUploadParams are recorded, and any other
            // call falls through to the default-method or error branch below.
            if ("uploadFile".equals(method.getName()) && args[0] instanceof FileUploadParams) {
                uploads.add((FileUploadParams) args[0]);
                // FileDownloadItem(40, 0) makes the dialog show 40 on its bar and 40% as text.
                return Observable.just(new FileDownloadItem(40, 0));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void opensByUploadingThePackageAndShowsItsProgress() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FileUploadingDialogFragment dialog = new FileUploadingDialogFragment("smu.zip", "Uploading the package");
        // Set before show so it is in place when the upload starts; the test finds it in the
        // upload params under param_device_id.
        dialog.setUploadPath("dev-1");

        dialog.show(activity.getSupportFragmentManager(), "upload");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, uploads.size());
        assertEquals("dev-1", uploads.get(0).getParams().get("param_device_id"));
        // The package name given to the constructor is expected back as a relative File and as the
        // first entry of the file list.
        assertEquals(new File("smu.zip"), uploads.get(0).getFileList().get(0));
        assertEquals("Uploading the package", dialog.binding.hintText.getText().toString());
        assertEquals(40, dialog.binding.progressBar.getProgress());
        assertEquals("40%", dialog.binding.percentText.getText().toString());
    }

    @Test
    public void aRecreatedDialogShowsTheUploadWithoutSendingThePackageAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        controller.setup();
        FileUploadingDialogFragment shown = new FileUploadingDialogFragment("smu.zip");
        shown.setUploadPath("dev-1");
        shown.show(controller.get().getSupportFragmentManager(), "upload");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and restores its fragments, this dialog included, from
        // saved state; the count check below shows the restored dialog did not upload again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Fragment restoration creates a new instance, so the dialog is looked up again by its tag
        // instead of reusing shown.
        FileUploadingDialogFragment dialog = (FileUploadingDialogFragment) controller.get().getSupportFragmentManager()
            .findFragmentByTag("upload");
        assertEquals(1, uploads.size());
        assertEquals("40%", dialog.binding.percentText.getText().toString());
    }
}
