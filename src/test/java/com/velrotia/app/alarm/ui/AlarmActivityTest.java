/*
 * Routes to the alarm page with a stub device connector installed as the current one, finds the
 * ActiveAlarmListFragment in alarm_list_container, asks it to load and waits until its adapter has
 * data. The stub's alarm service answers with a single alarm and an AlarmCountInfo built from 1,
 * so the first adapter item is the one checked. tearDown stops the shared AlarmMonitor under both
 * the "device" key and the empty key, then drops the connector and stored state.
 */
package com.velrotia.app.alarm.ui;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm page (/alarm/alarmActivity) hosts the current-alarm list, which shows the active
 * alarms that the connected device's alarm service reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    /** The device link's alarm service: one active alarm. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            // Only getActiveAlarm is overridden; any other AlarmService call gets whatever
            // AlarmService itself defines.
            addService(AlarmService.class, new AlarmService() {
                @Override
                public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
                    AlarmItemBase item = new AlarmItemBase();
                    item.setName("Battery overtemperature");
                    Alarm alarm = new Alarm();
                    alarm.setAlarmList(Collections.singletonList(item));
                    alarm.setAlarmCountInfo(new AlarmCountInfo(1));
                    return Observable.just(new BaseResponse<>(alarm));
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
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void showsTheCurrentAlarms() throws InterruptedException {
        // The stub is registered for SystemType.UNKNOWN and then made the current connector, so
        // the page's service lookups reach it.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        RouterUtils.startActivity("/alarm/alarmActivity", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        AlarmActivity page = Robolectric.buildActivity(AlarmActivity.class, routed).setup().get();
        // The fragment is looked up by its container id, so the page must have committed it during
        // setup().
        ActiveAlarmListFragment list = (ActiveAlarmListFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.alarm_list_container);
        // loadData is called directly. The loop then sleeps 20 ms and drains the main looper, at
        // most 100 rounds, until the adapter is no longer empty.
        list.loadData();
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Battery overtemperature", list.adapter.getItem(0).getName());
    }
}
