/*
 * Each test installs a fake AlarmService through a connector registered for SystemType.UNKNOWN. It
 * opens the detail page by route with a serialized alarm, builds the activity from the recorded
 * intent, and then waits for or drives the page. One test polls until the asynchronously loaded
 * causes fill the reason list, then binds a row by hand to read its repair text. The other test
 * records the order of service calls that the two buttons make. The @After step stops the shared
 * AlarmMonitor and resets the facade.
 */
package com.velrotia.app.site.alarm;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's alarm detail (route /alarm/LanleRioAlarmDetailActivity) lists the causes that the
 * device's alarm service gives for the alarm, each with its repair action; its Clear button clears
 * the alarm and its Confirm button acknowledges it.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioAlarmDetailActivityTest {
    /**
     * Builds one cause entry whose repair action is the text the test later finds in the row's
     * suggestion view.
     */
    private static AlarmCauseInfo cause(String cause, String repair) {
        AlarmCauseInfo info = new AlarmCauseInfo();
        info.setCauses(cause);
        info.setRepairAction(repair);
        return info;
    }

    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        // Removes this test's connector so its fake alarm service cannot answer a later test.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void listsTheCausesTheDeviceGives() throws InterruptedException {
        AlarmDetail detail = new AlarmDetail();
        // Two causes are given, so the reason list should reach exactly two rows; the first
        // cause's repair text is checked later.
        detail.setAlarmCauseInfoList(Arrays.asList(cause("Fuse blown", "Replace the fuse"), cause("Cable cut", "Check the cable")));
        // Only getAlarmDetail is overridden. It answers every alarm with the same two-cause detail
        // at once through Observable.just.
        AlarmService service = new AlarmService() {
            @Override
            public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
                return Observable.just(new BaseResponse<>(detail));
            }
        };
        // Registering first gives createConnector a supplier for SystemType.UNKNOWN. The connector
        // it builds carries only this service, under AlarmService.class.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setName("Grid loss");
        Bundle extras = new Bundle();
        // Passed under the key alarm; putSerializable accepts it only because AlarmItemBase is
        // Serializable.
        extras.putSerializable("alarm", alarm);

        RouterUtils.startActivity("/alarm/LanleRioAlarmDetailActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms that the route path resolves to this activity class before the activity is
        // built from the intent.
        assertEquals(LanleRioAlarmDetailActivity.class.getName(), intent.getComponent().getClassName());
        LanleRioAlarmDetailActivity page = Robolectric.buildActivity(LanleRioAlarmDetailActivity.class, intent).setup().get();
        // The detail arrives asynchronously, so the test polls up to 100 rounds of a 20 ms sleep
        // plus a main-looper idle, about two seconds in all, and stops early once the adapter
        // holds two rows. If it never does, the assertion below fails.
        for (int i = 0; i < 100 && page.reasonAdapter.getItemCount() != 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, page.reasonAdapter.getItemCount());
        // Creates and binds row 0 directly on the adapter, without laying out recyclerView2, so
        // the row's views can be read at once.
        DataBindingViewHolder row = page.reasonAdapter.createViewHolder(page.recyclerView2, page.reasonAdapter.getItemViewType(0));
        page.reasonAdapter.bindViewHolder(row, 0);
        TextView repair = row.itemView.findViewById(com.velrotia.app.site.R.id.site_hm_item_alarm_detail_reason_info_suggest);
        // contains only requires the repair text to appear somewhere in the suggestion view's
        // text.
        assertEquals(true, repair.getText().toString().contains("Replace the fuse"));
    }

    @Test
    public void clearClearsAndConfirmAcknowledges() {
        // Records each service call in order, so one assertion checks both which actions ran and
        // their sequence.
        List<String> calls = new ArrayList<>();
        AlarmService service = new AlarmService() {
            @Override
            public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarm) {
                calls.add("clear " + alarm.getName());
                return Observable.just(new BaseResponse<>(true));
            }

            @Override
            public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarm) {
                calls.add("confirm " + alarm.getName());
                return Observable.just(new BaseResponse<>(true));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setName("Grid loss");
        Bundle extras = new Bundle();
        extras.putSerializable("alarm", alarm);
        RouterUtils.startActivity("/alarm/LanleRioAlarmDetailActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioAlarmDetailActivity page = Robolectric.buildActivity(LanleRioAlarmDetailActivity.class, intent).setup().get();

        // Each click is followed by an idle so its main-thread work finishes before the next
        // click.
        page.clearButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one clear and then one confirm must occur, each naming Grid loss, which shows
        // the page sends its own alarm from the extra to the service.
        assertEquals(Arrays.asList("clear Grid loss", "confirm Grid loss"), calls);
    }
}
