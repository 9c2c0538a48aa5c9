/*
 * Registers a connector whose FileManagerApi records each upgradeWithProgress call and answers
 * with one ProgressInfo at 60. It then adds UpgradingDialogFragment with a task id and a package
 * list. The first test checks that the call carried the task id and the package flagged as total,
 * not the first in the list, that the bar and percent text show 60, and that a title click removes
 * the dialog. The second recreates the activity and checks that the restored dialog shows 60%
 * while the upgrade was started only once. Only the io scheduler is redirected; tearDown resets it
 * and destroys the connector.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.configuration.databinding.UpgradingDialogBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.export.config.FileDownloadConfig;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upgrading dialog of the upgrade management page starts the device's upgrade with the task's
 * total package, shows the device's progress, and tapping its title closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradingDialogFragmentTest {
    /**
     * Each entry holds the moId and package of one upgradeWithProgress call, so its size counts
     * upgrade starts.
     */
    private final List<Object[]> upgrades = new ArrayList<>();

    /**
     * An inner class, so its FileManagerApi can add to the test instance's upgrades list.
     */
    class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            addService(FileManagerApi.class, new FileManagerApi() {
                @Override
                public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig type) {
                    // The download emits nothing and completes.
                    return Observable.empty();
                }

                @Override
                public Observable<ProgressInfo<Boolean>> upgradeWithProgress(String moId, UpgradePackageInfo packageInfo) {
                    upgrades.add(new Object[] {moId, packageInfo});
                    // The progress object is built with 0, then set to 60; that 60 is what the
                    // dialog shows as the bar value and as "60%".
                    ProgressInfo<Boolean> progress = new ProgressInfo<>(0);
                    progress.setProgress(60);
                    // One progress emission, then completion.
                    return Observable.just(progress);
                }
            });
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

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void upgradesWithTheTotalPackageAndShowsTheProgress() {
        // Only the io hook is set here; work delivered to the Android main thread runs only when
        // the looper is idled below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // DeviceConnector::new serves as the supplier; as an inner-class constructor reference it
        // captures this test instance.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        UpgradePackageInfo patch = new UpgradePackageInfo();
        UpgradePackageInfo total = new UpgradePackageInfo();
        // The patch package is listed first, so picking the total one shows the dialog selects by
        // flag, not by position.
        total.setTotalPackage(true);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UpgradingDialogFragment dialog = new UpgradingDialogFragment("task-7", Arrays.asList(patch, total));
        // The dialog is added with a tag but no container, through the fragment manager rather
        // than show().
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "upgrading").commitNow();
        // the dialog's window is laid out (and its bindings run) on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("task-7", upgrades.get(0)[0]);
        // assertSame: the very object flagged as total is what reached upgradeWithProgress.
        assertSame(total, upgrades.get(0)[1]);
        UpgradingDialogBinding binding = dialog.binding;
        assertEquals(60, binding.progressBar.getProgress());
        // The percent text is the progress number followed by "%".
        assertEquals("60%", binding.percentView.getText().toString());

        binding.titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the title click and an idle, nothing is found under the tag, so the dialog was
        // removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("upgrading"));
    }

    @Test
    public void aRecreatedDialogShowsTheUpgradeWithoutStartingItAgain() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        UpgradePackageInfo total = new UpgradePackageInfo();
        total.setTotalPackage(true);
        // The controller is kept because recreate() is called on it later.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
            .add(new UpgradingDialogFragment("task-7", Arrays.asList(total)), "upgrading").commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // recreate() destroys the activity and builds a new one, whose fragment manager restores
        // the dialog under the same tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        UpgradingDialogFragment dialog = (UpgradingDialogFragment) controller.get().getSupportFragmentManager()
            .findFragmentByTag("upgrading");
        // Still one entry: restoring the dialog did not call upgradeWithProgress again.
        assertEquals(1, upgrades.size());
        // Even so, the restored dialog's percent text reads 60%.
        assertEquals("60%", dialog.binding.percentView.getText().toString());
    }
}
