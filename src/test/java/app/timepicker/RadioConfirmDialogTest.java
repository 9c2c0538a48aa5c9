/*
 * Checks the single-choice confirm dialog through the real upgrade task page instead of building
 * the dialog directly. A `DeviceApi` proxy answers `getUpgradeTasks` with an empty page, so the
 * page loads without data. The page activity is reached by route, and Robolectric builds it from
 * the intent the router records. The test then asks the task list fragment to show its operation
 * dialog and checks the dialog's title and options. Picking the second option and confirming
 * should dismiss it and leave a `DatePickerDialog` fragment behind.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;
import app.ota.upgrade.OtaUpgradeTaskListFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;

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
import org.robolectric.android.controller.ActivityController;

/**
 * The single-choice confirm dialog as the upgrade task page opens it for selected tasks: it lists
 * the page's operations under its title, and confirming the picked "fixed time" operation closes
 * it and opens the page's time picker.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioConfirmDialogTest {
    /**
     * Kept in a field so `tearDown` can drive the page through pause, stop and destroy after the
     * test.
     */
    private ActivityController<? extends FragmentActivity> page;

    @After
    public void tearDown() {
        page.pause().stop().destroy();
        ServiceFacade.destroyConnector();
    }

    @Test
    public void confirmingThePickedOperationRunsIt() throws Exception {
        PageData<OtaDeviceUpgradeTask> none = new PageData<>();
        none.setData(List.of());
        // `getUpgradeTasks` gets a successful empty page. Default interface methods run their own
        // bodies. Any other call gets an error `Observable` that names the method, so an
        // unexpected call shows up as that error.
        InvocationHandler handler = (proxy, method, args) -> "getUpgradeTasks".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(none))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        // The connector from another test class is reused, built around the one interface and its
        // proxy.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // Under Robolectric, starting an activity only records the intent. The next two steps read
        // that intent and build the named activity class with it.
        RouterUtils.startActivity("/monitor/OtaDevUpgradeUnconfirmedTaskListActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = page.get().getSupportFragmentManager();
        // The task list fragment is the one the page holds in its `R.id.fragment` container.
        OtaUpgradeTaskListFragment tasks = (OtaUpgradeTaskListFragment) fm.findFragmentById(R.id.fragment);
        OtaDeviceUpgradeTask task = new OtaDeviceUpgradeTask();
        task.setTaskId("a");

        // Shows the operation dialog for a list holding one task with id "a".
        tasks.showOperationDialog(1, 0, List.of(task));
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog may be added to either the fragment's child manager or the page's manager.
        // Both are searched in that order.
        RadioConfirmDialog dialog = (RadioConfirmDialog) tasks.getChildFragmentManager()
            .findFragmentByTag("operationSelectDialog");
        if (dialog == null) {
            dialog = (RadioConfirmDialog) fm.findFragmentByTag("operationSelectDialog");
        }
        assertEquals(tasks.getString(R.string.mon_ota_dev_upgrade_task_select_time), dialog.binding.titleView.getText().toString());
        // There are exactly two options. Index 1 is the "fixed time" one, checked by its text.
        assertEquals(2, dialog.binding.radioGroup.getChildCount());
        RadioButton fixedTime = (RadioButton) dialog.binding.radioGroup.getChildAt(1);
        assertEquals(tasks.getString(R.string.mon_ota_dev_upgrade_task_select_fixed_time), fixedTime.getText().toString());

        fixedTime.performClick();
        dialog.binding.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A null `getDialog()` means confirm dismissed the dialog.
        assertNull(dialog.getDialog());
        // The time picker opened by the operation may sit in either manager. The assertion passes
        // if either holds one.
        assertNotNull(tasks.getChildFragmentManager().findFragmentByTag("DatePickerDialog") != null
            ? tasks.getChildFragmentManager().findFragmentByTag("DatePickerDialog")
            : fm.findFragmentByTag("DatePickerDialog"));
    }
}
