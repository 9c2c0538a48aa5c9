/*
 * Tests both electronic label pages against a DeviceApi proxy whose getElabelList emits a copy of
 * the labels list, which each test fills before the page opens. open() routes to a page path,
 * builds the activity from the started intent and idles the looper; with trampoline schedulers,
 * the labels are loaded by the time it returns. The tests check that there is one group per label
 * with the first expanded, that tapping a board row in the V2 list adds and removes its child
 * rows, and that exporting with no labels shows the empty-label toast.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.SectionItemBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The electronic label pages (/configuration/ElectronicsLabelActivity and its V2) list the labels
 * the device reports, one group per board, the first opened; with no labels an export is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicsLabelActivityTest {
    /**
     * Filled per test before open(); the proxy copies it on each query, so later changes in a test
     * never reach an emitted list.
     */
    private final List<ElabelBean> labels = new ArrayList<>();

    /**
     * Builds a label with device number "1" and an empty mutable child list, so tests can add
     * children to it.
     */
    private static ElabelBean label(String name) {
        ElabelBean bean = new ElabelBean();
        bean.setEquipName(name);
        bean.setDevNo("1");
        bean.setChildElabelBeanArrayList(new ArrayList<>());
        return bean;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each call emits a fresh ArrayList copy of labels; every other DeviceApi method emits an
        // error.
        InvocationHandler device = (proxy, method, args) -> "getElabelList".equals(method.getName())
            ? Observable.just(new ArrayList<>(labels))
            : Observable.error(new UnsupportedOperationException(method.getName()));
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
     * Routes to path, takes the intent the router started and builds type from it; idling the
     * looper after setup lets work posted during creation run before the test reads the page.
     */
    private static <T extends android.app.Activity> T open(String path, Class<T> type) {
        RouterUtils.startActivity(path, null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void theDevicesLabelsAreListedFirstOpened() {
        labels.add(label("Main board"));
        labels.add(label("Power board"));
        ElectronicsLabelActivity page = open("/configuration/ElectronicsLabelActivity", ElectronicsLabelActivity.class);
        assertEquals(2, page.adapter.getGroupCount());
        assertTrue(page.expandableListView.isGroupExpanded(0));

        ElectronicsLabelV2Activity v2 = open("/configuration/ElectronicsLabelV2Activity", ElectronicsLabelV2Activity.class);
        // The V2 page shows the same two labels as two sections.
        assertEquals(2, v2.sections.size());
    }

    @Test
    public void tappingABoardOpensAndClosesItsLabels() {
        ElabelBean board = label("Main board");
        // One child label under the board gives the toggle a row to add and remove.
        board.getChildElabelBeanArrayList().add(new ElabelBean.ChildElabelBean());
        labels.add(board);
        ElectronicsLabelV2Activity page = open("/configuration/ElectronicsLabelV2Activity", ElectronicsLabelV2Activity.class);
        RecyclerView list = page.sectionAdapter.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Takes the board row's data-binding holder at adapter position 1 to reach its rootLayout.
        View row = ((BaseDataBindingHolder<SectionItemBinding>) list.findViewHolderForAdapterPosition(1))
            .getDataBinding().rootLayout;
        // The data grows from 1 entry (the board) to 2 as its child row opens, then falls back to
        // 1 on the second click.
        row.performClick();
        assertEquals(2, page.sectionAdapter.getData().size());
        row.performClick();
        assertEquals(1, page.sectionAdapter.getData().size());
    }

    @Test
    public void withNoLabelsTheExportIsRefused() {
        ElectronicsLabelV2Activity page = open("/configuration/ElectronicsLabelV2Activity", ElectronicsLabelV2Activity.class);
        // The export button sits in the adapter's header layout; with labels empty, the click must
        // show base_electronic_label_is_null as a toast.
        page.sectionAdapter.getHeaderLayout().findViewById(R.id.exportBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.base_electronic_label_is_null), ShadowToast.getTextOfLatestToast());
    }
}
