/*
 * Runs the alarm setting list and both parameter pages against one fake OpenSiteService. setUp
 * makes Rx synchronous and registers a proxy that returns one setting from queryAlarmSettings. The
 * proxy also records every item passed to saveAlarmSetting in the saved list, which the tests read
 * afterwards. The list test taps the only row and reads the setting out of the started intent. The
 * shared picksAndSaves helper opens either parameter page with a fresh setting, checks the option
 * rows, picks the value not yet picked and submits. tearDown removes the connector and both
 * scheduler hooks.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite.OpenSiteService;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.uiv2.AlarmParamSettingV2Activity;
import com.velrotia.app.configuration.uiv2.AlarmSettingListV2Activity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm parameter screens: the V2 list (/configuration/AlarmSettingListV2Activity) lists the
 * device's alarm settings and a tap opens the parameter page with the tapped setting; the parameter
 * pages (/configuration/AlarmParamSettingActivity, its V2 form) show each value as an option and
 * save the picked values to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmParamSettingActivityTest {
    /**
     * Minimal connector that exposes only the given OpenSiteService. connect succeeds at once with
     * an empty response, changeCer emits nothing and close does nothing, so opening and tearing
     * down the connector involves no device.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(OpenSiteService openSite) {
            addService(OpenSiteService.class, openSite);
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
     * Items sent to saveAlarmSetting, in call order. JUnit makes a new test instance for each test
     * method, so the list starts empty in every test.
     */
    private final List<AlarmSettingItem> saved = new ArrayList<>();

    /**
     * Returns a new item on every call. It has a single parameter, level, with two values.
     * LinkedHashMap keeps insertion order, so a maps to Major and then b maps to Minor, and only a
     * is picked. The singleton list is copied into an ArrayList, which, unlike the singleton
     * itself, can be changed.
     */
    private static AlarmSettingItem setting() {
        AlarmSettingItem item = new AlarmSettingItem("2001", "Door alarm", "38");
        AlarmSettingItem.SettingParam level = new AlarmSettingItem.SettingParam("Level");
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("a", "Major");
        values.put("b", "Minor");
        level.setValueEnumMap(values);
        level.setValueList(new ArrayList<>(Collections.singletonList("a")));
        LinkedHashMap<String, AlarmSettingItem.SettingParam> params = new LinkedHashMap<>();
        params.put("level", level);
        item.setChildSettingMap(params);
        return item;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every other method goes to invokeDefault, which throws for an abstract method. The pages
        // under test may therefore call only these two abstract methods.
        InvocationHandler site = (proxy, method, args) -> {
            if ("queryAlarmSettings".equals(method.getName())) {
                return Observable.just(new BaseResponse<>(Collections.singletonList(setting())));
            }
            if ("saveAlarmSetting".equals(method.getName())) {
                // Keeps the exact item the page passed and answers success with TRUE.
                saved.add((AlarmSettingItem) args[0]);
                return Observable.just(new BaseResponse<>(Boolean.TRUE));
            }
            return InvocationHandler.invokeDefault(proxy, method, args);
        };
        OpenSiteService openSite = (OpenSiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OpenSiteService.class}, site);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(openSite));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theListShowsTheDeviceSettingsAndATapOpensTheParameterPage() {
        // Opens the list by explicit intent carrying device_type_id 38, the same type id that
        // setting() uses, and device_id 7.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AlarmSettingListV2Activity.class)
            .putExtra("device_type_id", "38").putExtra("device_id", "7");
        AlarmSettingListV2Activity page =
            Robolectric.buildActivity(AlarmSettingListV2Activity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.adapter.getData().size());
        assertEquals("Door alarm", page.adapter.getItem(0).getAlarmName());
        // The click handler is called directly with a null view for position 0. The started class
        // is matched by prefix, so any class name that begins with AlarmParamSettingActivity's
        // full name passes. The setting travels as a serializable extra keyed by the route path.
        page.onItemClick(page.adapter, null, 0);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().startsWith(AlarmParamSettingActivity.class.getName()));
        AlarmSettingItem passed =
            (AlarmSettingItem) next.getSerializableExtra("/configuration/AlarmParamSettingActivity");
        assertEquals("2001", passed.getAlarmId());
    }

    /**
     * Opens the given page type with a new setting under the route-path key. Tapping Minor at row
     * 3 leaves every value picked, so the all row must turn selected. Submitting must then save
     * exactly once and finish with RESULT_OK.
     */
    private void picksAndSaves(Class<? extends AlarmParamSettingActivity> type) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("/configuration/AlarmParamSettingActivity", setting());
        AlarmParamSettingActivity page = Robolectric.buildActivity(type, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // header, "all", Major (picked), Minor
        assertTrue(page.sectionList.get(0).isHeader());
        assertTrue(page.sectionList.get(1).getParamItem().isAllBtn());
        assertFalse(page.sectionList.get(1).getParamItem().isSelected());
        assertTrue(page.sectionList.get(2).getParamItem().isSelected());
        assertEquals("Minor", page.sectionList.get(3).getParamItem().getName());

        // This is the only new pick in the helper. Major was already picked from value a, so after
        // this tap both values are picked.
        page.onItemClick(page.adapter, null, 3);
        assertTrue(page.sectionList.get(1).getParamItem().isSelected());
        page.findViewById(R.id.btn_submit).performClick();
        // Idling before the checks lets any work the submit posted to the main looper run first.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, saved.size());
        // The saved value list holds the keys, a and then b, rather than the display names Major
        // and Minor.
        assertEquals(Arrays.asList("a", "b"), saved.get(0).getChildSettingMap().get("level").getValueList());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /**
     * Both page types go through the same helper, so they must agree on the row layout and on what
     * gets saved.
     */
    @Test
    public void theParameterPageSavesThePickedValues() {
        picksAndSaves(AlarmParamSettingActivity.class);
    }

    @Test
    public void theV2ParameterPageSavesThePickedValues() {
        picksAndSaves(AlarmParamSettingV2Activity.class);
    }
}
