/*
 * Tests the UPS/SmartLi upgrade's uploading dialog with a fake RemoteOperations whose fetchByPath
 * lists the folder it is given, records the names and answers with result code 0. The upload
 * helper registers that fake, opens the dialog with the package path on a themed activity, runs
 * the main looper and returns the activity's SmartLiUpgradeViewModel for the checks. The tests
 * cover a real one-entry zip, a deleted path that must fail with the expected code and no fetch,
 * and an activity recreation that must not fetch a second time.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.viewmodel.SmartLiUpgradeViewModel;

import battery.operation.OperationState;
import battery.operation.RemoteOperations;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The UPS/SmartLi upgrade's uploading dialog (UPSAndSmartLiUpgradeActivity) unpacks the picked
 * package and hands its folder to the device's remote operations; a package that cannot be
 * unpacked (gone meanwhile) ends the upgrade with the unzip failure code.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUploadingDialogTest {
    /**
     * Connector exposing only RemoteOperations, with lifecycle methods that do nothing real.
     */
    static class OperationsConnector extends AbstractServiceConnector {
        OperationsConnector(RemoteOperations operations) {
            addService(RemoteOperations.class, operations);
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
     * Comma-joined file names of each folder passed to fetchByPath; an empty string marks a path
     * that could not be listed.
     */
    private final List<String> fetched = new ArrayList<>();
    /**
     * Kept as a field so the recreation test can recreate the same activity after upload returns.
     */
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    /**
     * Only the io scheduler is swapped for trampoline here, so main-thread work waits on the
     * Robolectric main looper until the idle call below drains it.
     */
    private SmartLiUpgradeViewModel upload(String path) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            if ("fetchByPath".equals(method.getName())) {
                // File.list returns null when the path is not a readable folder, so such a fetch
                // records an empty string.
                String[] names = new File((String) args[0]).list();
                fetched.add(names == null ? "" : String.join(",", names));
                OperationState state = new OperationState();
                state.setResultCode(0);
                return Observable.just(new BaseResponse<>(state));
            }
            // Every other method goes through invokeDefault, which throws for a method with no
            // default body, so an unexpected call fails loudly.
            return InvocationHandler.invokeDefault(proxy, method, args);
        };
        RemoteOperations operations = (RemoteOperations) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RemoteOperations.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new OperationsConnector(operations));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The dialog gets only the package path, and fetchByPath is expected to receive the
        // unpacked folder.
        new FileUploadingDialog(path).show(activity.getSupportFragmentManager(), "upgrade");
        shadowOf(Looper.getMainLooper()).idle();
        // The activity-scoped view model holds the upgrade result and the status that the tests
        // read.
        return new ViewModelProvider(activity).get(SmartLiUpgradeViewModel.class);
    }

    @Test
    public void unpacksThePackageForTheDevice() throws Exception {
        File zip = File.createTempFile("smartli", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("firmware.bin"));
            out.write("image".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        SmartLiUpgradeViewModel model = upload(zip.getAbsolutePath());

        // The fetched folder held exactly the zip's one entry, so the dialog passed the unpacked
        // folder and not the zip itself.
        assertEquals(List.of("firmware.bin"), fetched);
        assertEquals(0, model.getUpgradeResult().getValue().getResultCode());
    }

    @Test
    public void aPackageThatCannotBeUnpackedFailsTheUpgrade() throws Exception {
        File gone = File.createTempFile("smartli", ".zip");
        // Deleting the temp file leaves a path to nothing, so unpacking it has to fail.
        gone.delete();
        SmartLiUpgradeViewModel model = upload(gone.getAbsolutePath());

        // The failure shows in getUpgradeStatus with the expected code, not in getUpgradeResult,
        // and fetched stays empty because the device is never asked.
        assertEquals(198177, model.getUpgradeStatus().getValue().resultCode);
        assertEquals(List.of(), fetched);
    }

    @Test
    public void aRecreatedDialogShowsTheUpgradeWithoutStartingItAgain() throws Exception {
        File zip = File.createTempFile("smartli", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("firmware.bin"));
            // An empty entry is enough here, since only the listed name is checked.
            out.closeEntry();
        }
        upload(zip.getAbsolutePath());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored dialog, found again by tag, must still be added; fetched still holding one
        // name shows the upgrade was not started again, and the restored dialog's view model still
        // reports result code 0.
        FileUploadingDialog dialog = (FileUploadingDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("upgrade");
        assertTrue(dialog.isAdded());
        assertEquals(List.of("firmware.bin"), fetched);
        assertEquals(0, dialog.viewModel.getUpgradeResult().getValue().getResultCode());
    }
}
