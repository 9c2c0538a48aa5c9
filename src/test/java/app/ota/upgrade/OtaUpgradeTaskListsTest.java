/*
 * Opens the two upgrade task list pages through their router paths against a fake DeviceApi and
 * checks what their fragments show. setUp serves one page of four tasks, with statuses 1, 3, 5 and
 * 1, from getUpgradeTasks. open starts the route, builds the started activity from the recorded
 * intent and returns the fragment in R.id.fragment. It keeps the controller in a static field so
 * tearDown can close the page. Because the lists load asynchronously, each test polls with
 * idleUntil before asserting.
 */
package app.ota.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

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
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device upgrade task pages (routes /monitor/OtaDevUpgradeStatusTaskListActivity and
 * /monitor/OtaDevUpgradeUnconfirmedTaskListActivity) list the tasks the device reports: the status
 * list those in the statuses it follows, the confirmation list those awaiting confirmation, whose
 * select-all counts them in the title.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaUpgradeTaskListsTest {
    /**
     * Builds a task with an id, a name derived from that id, and a status; the status decides
     * which list includes the task.
     */
    private static OtaDeviceUpgradeTask task(String id, int status) {
        OtaDeviceUpgradeTask task = new OtaDeviceUpgradeTask();
        task.setTaskId(id);
        task.setDeviceName("Device " + id);
        task.setStatus(status);
        return task;
    }

    @Before
    public void setUp() {
        PageData<OtaDeviceUpgradeTask> page = new PageData<>();
        // Tasks a and d have status 1, b has 3 and c has 5. The status list is expected to hold a,
        // b and d, and the confirmation list two rows.
        page.setData(List.of(task("a", 1), task("b", 3), task("c", 5), task("d", 1)));
        page.setTotal(4);
        // getUpgradeTasks succeeds with this page whatever its arguments. Default methods run as
        // written, and any other call errors with an UnsupportedOperationException naming the
        // method.
        InvocationHandler handler = (proxy, method, args) -> "getUpgradeTasks".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(page))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DeviceApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    /**
     * Set by open and closed by tearDown; it is static because open is static.
     */
    private static org.robolectric.android.controller.ActivityController<? extends FragmentActivity> page;

    @After
    public void tearDown() {
        // the lists refresh on a timer while their page lives: closing it stops that before the next test
        page.pause().stop().destroy();
        ServiceFacade.destroyConnector();
    }

    /**
     * The route is not launched for real. The started intent is read from the application's
     * shadow, and the named class is built with that same intent, so its extras reach the page.
     * type.cast throws ClassCastException if a different fragment occupies R.id.fragment.
     */
    private static <T extends Fragment> T open(String path, Class<T> type) throws Exception {
        RouterUtils.startActivity(path, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(
            Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup();
        FragmentActivity activity = page.get();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    /**
     * Polls at most 100 times, sleeping 20 ms and draining the main looper on each round, so it
     * waits up to about 2 s. On timeout it returns quietly and leaves the next assertion to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void statusListShowsTheTasksInItsStatuses() throws Exception {
        OtaDevUpgradeTaskFragment tasks = open("/monitor/OtaDevUpgradeStatusTaskListActivity", OtaDevUpgradeTaskFragment.class);
        // Waits for the first non-empty load; c, with status 5, is expected to be left out.
        idleUntil(() -> !tasks.taskAdapter.getData().isEmpty());
        assertEquals(List.of("a", "b", "d"),
            tasks.taskAdapter.getData().stream().map(OtaDeviceUpgradeTask::getTaskId).collect(Collectors.toList()));
    }

    @Test
    public void confirmationListCountsTheSelectedTasks() throws Exception {
        OtaUpgradeTaskListFragment tasks =
            open("/monitor/OtaDevUpgradeUnconfirmedTaskListActivity", OtaUpgradeTaskListFragment.class);
        idleUntil(() -> tasks.adapter.getItemCount() > 0);
        // Two of the four tasks are expected in the awaiting-confirmation list.
        assertEquals(2, tasks.adapter.getItemCount());

        // Select-all must check both rows and set the toolbar title to the selected-count string
        // filled with 2.
        tasks.adapter.setAllChecked(true);
        assertEquals(2, tasks.adapter.getCheckedTasks().size());
        assertEquals(tasks.getString(R.string.uikit_selected_x_item, 2),
            tasks.toolBarInfo.getTitleObservable().get().toString());
    }
}
