/*
 * Builds an alarm setting item with two enum parameters, passes it to the page by route, presses
 * submit and checks what the fake OpenSiteService received. The fake records every item passed to
 * saveAlarmSetting and answers true at once. The test polls until the page is finishing, then
 * checks the saved values and the result code.
 */
package com.velrotia.app.site.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's alarm parameter page (route /alarm/LanleRioAlarmParamSettingActivity) shows the
 * alarm it is given and, on submit, saves its notice state and level through the open-site service,
 * closing with RESULT_OK once the device accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioAlarmParamSettingActivityTest {
    /**
     * Builds a single-valued parameter whose current value is value, reading enumPairs as key,
     * label pairs. For example, param("2", "1", "Major", "2", "Minor") gives the value list [2]
     * and the map {1=Major, 2=Minor}, kept in insertion order by the LinkedHashMap. An odd number
     * of enumPairs would read past the end of the array at i + 1.
     */
    private static AlarmSettingItem.SettingParam param(String value, String... enumPairs) {
        AlarmSettingItem.SettingParam param = new AlarmSettingItem.SettingParam("p");
        param.setSingle(true);
        // Copied into an ArrayList, which, unlike the list from singletonList, can be changed by
        // code that edits the parameter.
        param.setValueList(new ArrayList<>(Collections.singletonList(value)));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < enumPairs.length; i += 2) {
            map.put(enumPairs[i], enumPairs[i + 1]);
        }
        param.setValueEnumMap(map);
        return param;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void submitSavesTheLoadedValuesAndCloses() throws InterruptedException {
        // Collects every item the page saves; one submit should add exactly one.
        List<AlarmSettingItem> saved = new ArrayList<>();
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<Boolean>> saveAlarmSetting(AlarmSettingItem settingItem) {
                saved.add(settingItem);
                return Observable.just(new BaseResponse<>(Boolean.TRUE));
            }
        };
        // The connector carries only OpenSiteService, so the page's save goes to the fake above.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmSettingItem item = new AlarmSettingItem("1001", "Door open", "38");
        LinkedHashMap<String, AlarmSettingItem.SettingParam> children = new LinkedHashMap<>();
        children.put("alarmState", param("enable", "enable", "On", "disable", "Off"));
        children.put("alarmLevel", param("2", "1", "Major", "2", "Minor"));
        item.setChildSettingMap(children);
        Bundle extras = new Bundle();
        // The extra's key is the route path string itself, not a field name.
        extras.putSerializable("/alarm/LanleRioAlarmParamSettingActivity", item);

        RouterUtils.startActivity("/alarm/LanleRioAlarmParamSettingActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioAlarmParamSettingActivity page = Robolectric.buildActivity(LanleRioAlarmParamSettingActivity.class, intent).setup().get();
        // Submit saves and then finishes asynchronously. The loop polls up to 100 times at 20 ms,
        // about two seconds, and exits once isFinishing is true.
        page.mSubmitBtn.performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, saved.size());
        // Nothing is edited before submit, so both parameters come back with the values the item
        // was opened with.
        assertEquals(Collections.singletonList("enable"), saved.get(0).getChildSettingMap().get("alarmState").getValueList());
        assertEquals(Collections.singletonList("2"), saved.get(0).getChildSettingMap().get("alarmLevel").getValueList());
        assertTrue(page.isFinishing());
        // The shadow reports the result code the page set before finishing, which must be
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
