/*
 * Exercises the copy page in one test that stubs OpenSiteService.queryIpdConfig with three branch
 * configs parsed from JSON and records its first argument. A bare Activity acts as the caller, so
 * SyncOthersActivity.start can produce the intent the page is then built from. After select all
 * and confirm, the result intent is read from the shadow to check which branches come back.
 * tearDown destroys the connector and resets RxJava hooks.
 */
package com.velrotia.app.configuration.ipdconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * The copy-to-other-branches page, opened by branch definition for one branch, lists the device's
 * other branches under their distribution unit; select all and confirm hands them back.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncOthersActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    /**
     * JSON for one config: the same parent device (type 5, id 1, named IPD 1) and a branch of type
     * 6 with the given id and the name Branch followed by that id.
     */
    private static String branch(int id) {
        return "{\"parentEquip\":{\"devTypeId\":5,\"devId\":1,\"devName\":\"IPD 1\"},"
            + "\"branchEquip\":{\"devTypeId\":6,\"devId\":" + id + ",\"devName\":\"Branch " + id + "\"}}";
    }

    @Test
    public void selectAllReturnsTheOtherBranches() {
        // Runs the query inline, so the list is filled by the time setup() returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<IpdConfigInfo> configs = JsonUtil.jsonToList(IpdConfigInfo.class,
            "[" + branch(7) + "," + branch(8) + "," + branch(9) + "]");
        List<Object> asked = new ArrayList<>();
        InvocationHandler device = (proxy, method, args) -> {
            if ("queryIpdConfig".equals(method.getName())) {
                asked.add(args[0]);
                return Observable.just(BaseResponse.succeed(configs));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        OpenSiteService sites = (OpenSiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OpenSiteService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, sites));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the copy page with request code REQUEST_CODE_SYNC, the values 6, 7 and true, and
        // an empty list; the started intent is read back from the caller's shadow.
        SyncOthersActivity.start(caller, SettingsAbsActivity.REQUEST_CODE_SYNC, 6, 7, true, new ArrayList<>());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SyncOthersActivity page = Robolectric.buildActivity(SyncOthersActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The query is made with 0 as its first argument, and all three returned configs,
        // including branch 7's, are listed.
        assertEquals(0, asked.get(0));
        assertEquals(3, page.adapter.getData().size());

        // Select all then confirm. Three branches are listed but two come back, 8 and 9, so branch
        // 7, the one the page was opened with, is left out.
        page.findViewById(R.id.select_all_ctv).performClick();
        page.findViewById(R.id.confirm_tv).performClick();
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // key_device_list carries parcelable IpdSettingData in list order, 8 then 9.
        ArrayList<IpdSettingData> picked = shadow.getResultIntent().getParcelableArrayListExtra("key_device_list");
        assertEquals(2, picked.size());
        assertEquals(8, picked.get(0).getDevId());
        assertEquals(9, picked.get(1).getDevId());
        assertTrue(page.isFinishing());
    }
}
