/*
 * Opens the IPD wizard's branch, branch group and branch definition pages through the router
 * against a proxied SignalService and a fixed OpenSiteService, and checks which settings query
 * each page sends and what it lists. setUp registers both services under SystemType.UNKNOWN before
 * any page opens, and the open helper resolves each route to its page class before building the
 * page with the routed intent. The group page's last row opens the sync page, which lists the
 * device's other groups and returns the one picked as its result.
 */
package com.velrotia.app.site.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The site IPD wizard's settings pages (routes /business/LanleRioBranchSettingsActivity,
 * /business/LanleRioBranchGroupSettingsActivity and the definition's /st/StLiBatteryFindActivity)
 * list the settings the device reports for the tapped branch or group: confirming with nothing changed says so, and the group and branch
 * definition pages' last row opens the page that copies the settings to other groups or branches,
 * which lists the device's other groups and hands back the picked one.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBranchSettingsActivityTest {
    /**
     * Two groups with ids 3 and 5. The pages are opened with device_id 3, so the sync page is
     * expected to list only group 5, one row, and to hand back devId 5.
     */
    private static final String GROUPS = "[{\"branchGroup\":{\"devTypeId\":20,\"devId\":3,\"devName\":\"Group A\"}},"
        + "{\"branchGroup\":{\"devTypeId\":20,\"devId\":5,\"devName\":\"Group B\"}}]";

    /**
     * Holds the query map of each getSettings call in order, so a test can check the identity_flag
     * and device_id of the first call its page made.
     */
    private final List<Map<String, String>> asked = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs IO-scheduled work on the calling thread, so the settings answer has been delivered
        // once the main looper has been idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // One parent setting carrying one child, the rated current. The branch page shows it as a
        // single row, while the group and definition pages show two rows, the second of which
        // opens the sync page.
        IpdSettingData rated = new IpdSettingData(30, 3, 8001);
        rated.setSigName("Rated current");
        rated.setSigValue("63");
        IpdSettingData setting = new IpdSettingData(10, 1, "PDU 1");
        setting.setDevName(RuntimeEnvironment.getApplication().getString(R.string.pli_parent_device));
        setting.setChildren(new ArrayList<>(Collections.singletonList(rated)));
        // getSettings records its query map and answers with the one setting. Default interface
        // methods run their own bodies, and any other method answers with an error Observable
        // naming it, so an unexpected call fails inside the stream instead of returning null.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                asked.add((Map<String, String>) args[1]);
                return Observable.just(BaseResponse.succeed(Collections.<ICommonSettingData>singletonList(setting)));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService device = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SignalService.class}, handler);
        List<IpdConfigInfo> config = JsonUtil.jsonToList(IpdConfigInfo.class, GROUPS);
        // Only queryIpdConfig is overridden; it ignores its type argument and always returns both
        // groups.
        OpenSiteService openSite = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<List<IpdConfigInfo>>> queryIpdConfig(int type) {
                return Observable.just(BaseResponse.succeed(config));
            }
        };
        // The connector serves SignalService and, through its instance initializer,
        // OpenSiteService; createConnector then builds it, so the pages resolve both services
        // through the facade.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(SignalService.class, device) {
            {
                addService(OpenSiteService.class, openSite);
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    /**
     * Starts the route with the device extras, takes the intent the router fired from the
     * application, and checks that it resolved to the expected class. The page is then built from
     * that same intent so it receives the extras; the raw Class cast satisfies buildActivity's
     * Activity bound.
     */
    private static <T> T open(String route, Class<T> type, int deviceTypeId) {
        Bundle extras = new Bundle();
        extras.putInt("device_type_id", deviceTypeId);
        extras.putInt("device_id", 3);
        extras.putString("device_name", "Branch 1");
        RouterUtils.startActivity(route, extras);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), start.getComponent().getClassName());
        T page = (T) Robolectric.buildActivity((Class) type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Without a measure and layout pass the RecyclerView binds no rows, and
     * findViewHolderForAdapterPosition would return null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private static void tapRow(Activity page, int position) {
        RecyclerView list = page.findViewById(R.id.settings_rv);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void branchSettingsListTheDeviceSettingsAndSayWhenNothingChanged() {
        LanleRioBranchSettingsActivity page = open("/business/LanleRioBranchSettingsActivity", LanleRioBranchSettingsActivity.class, 30);
        // The branch page asks with identity_flag "branch_settings" and the device id from the
        // extras, sent as the string "3".
        assertEquals("branch_settings", asked.get(0).get("identity_flag"));
        assertEquals("3", asked.get(0).get("device_id"));
        assertEquals(1, page.adapter.getItemCount());

        // Confirming before any edit must only toast nothing_changed.
        page.findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.nothing_changed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupSettingsLastRowOpensTheSyncToOtherGroupsPageWhichHandsBackThePickedGroup() {
        LanleRioBranchGroupSettingsActivity page = open("/business/LanleRioBranchGroupSettingsActivity", LanleRioBranchGroupSettingsActivity.class, 20);
        assertEquals("branch_group_settings", asked.get(0).get("identity_flag"));
        assertEquals(2, page.settingsAdapter.getItemCount());

        tapRow(page, 1);
        // The sync page is started for a result; its "type" extra is false for groups here and
        // true for branches in the definition test.
        Intent sync = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LanleRioSyncOthersActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals(false, sync.getBooleanExtra("type", true));

        LanleRioSyncOthersActivity others = Robolectric.buildActivity(LanleRioSyncOthersActivity.class, sync).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = others.findViewById(R.id.list_view);
        layOut(list);
        // One row, because group 3 is the device the page was opened for.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        others.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(others).getResultCode());
        ArrayList<IpdSettingData> picked = shadowOf(others).getResultIntent().getParcelableArrayListExtra("key_device_list");
        assertEquals(1, picked.size());
        assertEquals(5, picked.get(0).getDevId());
    }

    @Test
    public void branchDefinitionLastRowOpensTheSyncToOtherBranchesPage() {
        // The definition page is reached through the /st/StLiBatteryFindActivity route, and open
        // checks that it resolves to LanleRioBranchDefinitionActivity.
        LanleRioBranchDefinitionActivity page = open("/st/StLiBatteryFindActivity", LanleRioBranchDefinitionActivity.class, 30);
        assertEquals("branch_definition", asked.get(0).get("identity_flag"));
        assertEquals(2, page.adapter.getItemCount());

        tapRow(page, 1);
        Intent sync = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LanleRioSyncOthersActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals(true, sync.getBooleanExtra("type", false));
    }
}
