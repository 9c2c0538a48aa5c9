/*
 * Drives the open-site wizard against an anonymous OpenSiteService reached through the connector
 * registry. Rx io and main-thread schedulers are swapped for trampoline, so each request and its
 * response run synchronously on the test thread. The test moves the pager to the discovery step,
 * taps the first row's check control, then reads the call log and the adapter's first item. The
 * anonymous service appends each call to a list in order, which lets the test prove the start
 * request precedes the status query. Teardown drops the connector and resets both Rx plugins so
 * later tests inherit neither.
 */
package app.configcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.CheckItemBean;
import com.velrotia.app.configuration.opensitecoreccontroller.OpenSiteCoreCtrlActivity;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The core controller's open-site wizard (OpenSiteCoreCtrlActivity): on its device discovery step,
 * start checking asks the controller to run its self-check, then lists each device kind it
 * reports, passed when as many devices answer as are expected, with the devices found; with all
 * passed, the wizard goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteCheckListFragmentTest {
    /**
     * One device kind with currNum and recNum both 2 and two named devices in currDevList;
     * JsonUtil parses it into the bean every status call returns.
     */
    private static final String STATUS = "{\"devList\":[{\"equipType\":33856,\"currNum\":2,\"recNum\":2,\"minNum\":1,"
        + "\"currDevList\":[{\"devId\":\"5\",\"devName\":\"Inverter 1\"},{\"devId\":\"6\",\"devName\":\"Inverter 2\"}]}]}";

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void startCheckingListsTheDevicesTheControllerFinds() {
        // With trampoline, the whole start-then-status chain finishes inside the click, so no
        // extra waiting is needed before the asserts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<String> calls = new ArrayList<>();
        OpenSiteService controller = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfCheck(int type, int subType) {
                // Each entry records the type argument; the expected log shows both calls carry
                // type 10.
                calls.add("start " + type);
                return Observable.just(new BaseResponse<>(new OpenSiteStationRespBean()));
            }

            @Override
            public Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfCheckStatus(int type, int subType) {
                calls.add("status " + type);
                return Observable.just(new BaseResponse<>(JsonUtil.jsonToObject(OpenSiteStationRespBean.class, STATUS)));
            }
        };
        // The connector is registered under UNKNOWN and created for that same type on the next
        // line, both before the wizard activity is built.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, controller));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        OpenSiteCoreCtrlActivity wizard = Robolectric.buildActivity(OpenSiteCoreCtrlActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the discovery step; passing false switches without animation, and the idle
        // that follows attaches that page's fragment.
        wizard.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SiteCheckListFragment check = null;
        // The loop keeps the last SiteCheckListFragment found; if none is attached, check stays
        // null and the next line throws.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SiteCheckListFragment) {
                check = (SiteCheckListFragment) fragment;
            }
        }

        RecyclerView list = check.getView().findViewById(R.id.rv_check_list);
        // Measuring and laying out gives the list a size; without it no rows are bound and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // List.of compares order too, so a status query sent before the start request fails here.
        assertEquals(List.of("start 10", "status 10"), calls);
        CheckItemBean inverters = check.adapter.getData().get(0).getCheckItemBean();
        // Status 2 is the value expected for the matching counts of 2 and 2 in STATUS.
        assertEquals(2, inverters.getCheckStatus());
        assertEquals(wizard.getString(R.string.cfg_core_controller_inverter_title), inverters.getTitle());
        // Index 1 is the second device in currDevList, so the devices arrive in the response's
        // order.
        assertEquals("Inverter 2", inverters.getDevList().get(1).getDevName());
        assertFalse(check.getStepController().getInterceptor().isForwardIntercepted());
    }
}
