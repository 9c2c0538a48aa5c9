/*
 * Drives the two Power-M upgrade dialogs under Robolectric against a fake file-manager service and
 * checks what they ask of it. setUp builds a dynamic proxy that logs every call and answers three
 * service methods with one canned value each, then installs it as the connector for
 * SystemType.UNKNOWN before starting a host activity. Each test shows a dialog, waits with
 * awaitCall until the dialog reaches the proxy, then polls the view model while idling the main
 * looper. The recreate tests count logged calls to show that a restored dialog does not call the
 * service again.
 */
package app.monitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import io.reactivex.rxjava3.core.Observable;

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

/**
 * The Power-M upgrade page's dialogs, made as PmCheckUpgradeActivity makes them: the uploading
 * dialog sends the package to the device and cancels the upload from its title; the upgrading dialog
 * has the device upgrade with the total package and closes from its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class PmUpgradeDialogsTest {
    /**
     * Every proxy call in order, as {method name, argument array}; the array is null for a call
     * with no arguments, as the proxy API passes it.
     */
    private final List<Object[]> calls = new ArrayList<>();
    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The call is logged before the switch, so methods that end in an error are still seen by
        // awaitCall and the stream filters.
        InvocationHandler handler = (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            switch (method.getName()) {
                case "uploadFile":
                    // One upload item, whose status the uploading tests wait to read as 10.
                    return Observable.just(new FileDownloadItem(100, 10));
                case "queryStatus":
                    return Observable.just(BaseResponse.succeed(Boolean.TRUE));
                case "upgradeWithProgress":
                    // One progress value in state 1, which the upgrading tests read back from the
                    // view model.
                    return Observable.just(new ProgressInfo<Boolean>(1));
                default:
                    // Default interface methods run their own body on the proxy; any other method
                    // fails its Observable with its name, so an unplanned call shows up as an
                    // error rather than a null.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {FileManagerApi.class}, handler);
        // The connector hands out this proxy as the FileManagerApi; createConnector must follow so
        // the facade the dialogs use is backed by it.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() because setup inflates the views, and the dialogs' Material views
        // need a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = controller.setup().get();
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Polls the log up to 100 times, 20 ms apart (about two seconds), for a call named name and
     * returns its entry, idling the main looper each round so results posted back can run.
     */
    private Object[] awaitCall(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            // Scans a copy, so a call logged during the scan does not disturb the loop.
            for (Object[] call : new ArrayList<>(calls)) {
                if (name.equals(call[0])) {
                    shadowOf(Looper.getMainLooper()).idle();
                    return call;
                }
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError(name + " was not called");
    }

    @Test
    public void uploadingDialogSendsThePackageAndCancelsFromItsTitle() throws Exception {
        FileUploadingDialogFragment dialog = new FileUploadingDialogFragment("/sdcard/upgrade/pm.zip");
        dialog.show(activity.getSupportFragmentManager(), "uploading");
        shadowOf(Looper.getMainLooper()).idle();

        // Element 1 of the entry is the argument array; its first argument is the upload
        // parameters, whose file name must be the last segment of the dialog's path.
        FileUploadParams params = (FileUploadParams) ((Object[]) awaitCall("uploadFile")[1])[0];
        assertEquals("pm.zip", params.getFileList().get(0).getName());
        for (int i = 0; i < 50 && dialog.viewModel.getUploadItem().getValue().getStatus() != 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, dialog.viewModel.getUploadItem().getValue().getStatus());

        // Tapping the title starts the cancel, which the fake answers through queryStatus with a
        // successful TRUE that lands in cancelUploadResult.
        dialog.binding.titleText.performClick();
        awaitCall("queryStatus");
        for (int i = 0; i < 50 && dialog.viewModel.cancelUploadResult.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, dialog.viewModel.cancelUploadResult.getValue());
    }

    @Test
    public void aRecreatedUploadingDialogShowsTheUploadWithoutSendingThePackageAgain() throws Exception {
        FileUploadingDialogFragment shown = new FileUploadingDialogFragment("/sdcard/upgrade/pm.zip");
        shown.show(activity.getSupportFragmentManager(), "uploading");
        shadowOf(Looper.getMainLooper()).idle();
        awaitCall("uploadFile");
        for (int i = 0; i < 50 && shown.viewModel.getUploadItem().getValue().getStatus() != 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The fragment manager restores the dialog under the same tag into the new activity, read
        // below through controller.get().
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        FileUploadingDialogFragment dialog = (FileUploadingDialogFragment) controller.get().getSupportFragmentManager()
            .findFragmentByTag("uploading");
        assertTrue(dialog.isAdded());
        // Still one upload call, yet the restored binding shows status 10.
        assertEquals(1, calls.stream().filter(call -> "uploadFile".equals(call[0])).count());
        assertEquals(10, dialog.binding.getUploadInfo().getUploadItem().getValue().getStatus());
    }

    @Test
    public void upgradingDialogUpgradesWithTheTotalPackage() throws Exception {
        UpgradePackageInfo part = new UpgradePackageInfo();
        UpgradePackageInfo total = new UpgradePackageInfo();
        total.setTotalPackage(true);
        // The part package comes first, so the assertSame below shows the dialog picks the flagged
        // total package rather than the first one.
        UpgradingDialog dialog = new UpgradingDialog("", List.of(part, total));
        dialog.show(activity.getSupportFragmentManager(), "SoftwareUpgradingDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        Object[] args = (Object[]) awaitCall("upgradeWithProgress")[1];
        assertSame(total, args[1]);
        for (int i = 0; i < 50 && dialog.viewModel.getUpgradeProgress().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, dialog.viewModel.getUpgradeProgress().getValue().getState());

        // No queryStatus call afterwards means closing from confirm did not start a cancel.
        dialog.binding.confirmText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertTrue(calls.stream().noneMatch(call -> "queryStatus".equals(call[0])));
    }

    @Test
    public void aRecreatedUpgradingDialogShowsTheUpgradeWithoutStartingItAgain() throws Exception {
        UpgradePackageInfo total = new UpgradePackageInfo();
        total.setTotalPackage(true);
        new UpgradingDialog("", List.of(total)).show(activity.getSupportFragmentManager(), "SoftwareUpgradingDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        awaitCall("upgradeWithProgress");

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        UpgradingDialog dialog = (UpgradingDialog) controller.get().getSupportFragmentManager()
            .findFragmentByTag("SoftwareUpgradingDialogFragment");
        assertTrue(dialog.isAdded());
        // One upgrade call across both activity instances, while the restored view model still
        // holds state 1.
        assertEquals(1, calls.stream().filter(call -> "upgradeWithProgress".equals(call[0])).count());
        assertEquals(1, dialog.binding.getUpgradeViewModel().getUpgradeProgress().getValue().getState());
    }
}
