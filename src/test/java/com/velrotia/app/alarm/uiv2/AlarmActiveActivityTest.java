/*
 * Opens the V2 active-alarm screen for device "inv-7" with a stub connector whose alarm service
 * puts the requested device id into the single alarm it returns. Two tests fetch through the
 * hosted ActiveAlarmListFragment2 and poll the main looper until its adapter fills. One checks the
 * request and the row; the other lays the list out around the adapter's showLoadErrorNoMore and
 * checks its child rows. A third taps the toolbar's more item, clicks the menu entry's parent and
 * expects AlarmHistoryActivity.
 */
package com.velrotia.app.alarm.uiv2;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alarm.active.ActiveAlarmListFragment2;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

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
 * The active-alarm screen (/alarm/AlarmActiveActivityV2), opened for one device, asks the
 * connected device's alarm service for that device's active alarms and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmActiveActivityTest {
    /** The device link's alarm service: it answers with one alarm named after the asked device. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            addService(AlarmService.class, new AlarmService() {
                @Override
                public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
                    AlarmItemBase item = new AlarmItemBase();
                    // Putting param.getDeviceId() into the name shows, in the row itself, which
                    // device the screen asked about.
                    item.setName("Grid loss on " + param.getDeviceId());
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
    public void listsTheActiveAlarmsOfTheOpenedDevice() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActiveActivity.class)
                .putExtra("device_id", "inv-7");

        AlarmActiveActivity activity = Robolectric.buildActivity(AlarmActiveActivity.class, intent).setup().get();
        // The fragment is taken as the first one the manager holds, so the screen must host the
        // list as its first fragment.
        ActiveAlarmListFragment2 list = (ActiveAlarmListFragment2) activity.getSupportFragmentManager()
                .getFragments().get(0);
        list.fetchAlarms();
        // Polls up to 100 times, sleeping 20 ms and draining the main looper each time, and stops
        // as soon as the adapter has a row.
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Checks that the extra reached the request parameters, not only the displayed name.
        assertEquals("inv-7", list.alarmParam.getDeviceId());
        assertEquals("Grid loss on inv-7", list.adapter.getItem(0).getName());
    }

    @Test
    public void goingOfflineWithTheWholeListLoadedKeepsItsLastRow() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActiveActivity.class)
                .putExtra("device_id", "inv-7");
        AlarmActiveActivity activity = Robolectric.buildActivity(AlarmActiveActivity.class, intent).setup().get();
        ActiveAlarmListFragment2 list = (ActiveAlarmListFragment2) activity.getSupportFragmentManager()
                .getFragments().get(0);
        list.fetchAlarms();
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView rows = list.requireView().findViewById(com.velrotia.app.alarm.R.id.rvAlarmList);
        // RecyclerView creates and positions child views only during layout, so the list is
        // measured and laid out explicitly both before and after the change, making its children
        // reflect the adapter.
        layOut(rows);

        // what the list does when a refresh finds the network gone while it shows alarms
        list.adapter.showLoadErrorNoMore();
        layOut(rows);

        // the one alarm was all there was, so no footer row existed and no row leaves the list
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child's adapter position must equal its index; a child reporting any other
            // position, such as NO_POSITION (-1) for a row being removed, fails here.
            assertEquals(i, rows.getChildAdapterPosition(rows.getChildAt(i)));
        }
        // With one alarm row and no footer, exactly one child is laid out.
        assertEquals(1, rows.getChildCount());
    }

    private static void layOut(RecyclerView rows) {
        // Exact specs give the list a fixed 1080 by 1920 size regardless of what its parent would
        // allow.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theToolbarsMoreItemOpensItsMenuWhoseEntryOpensTheHistory() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActiveActivity.class)
                .putExtra("device_id", "inv-7");
        AlarmActiveActivity activity = Robolectric.buildActivity(AlarmActiveActivity.class, intent).setup().get();
        // Draining the main looper after setup runs any work the screen posted before the toolbar
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();

        View more = activity.findViewById(com.velrotia.app.alarm.R.id.icon_more_item);
        assertNotNull("the more item shows on the toolbar", more);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the most recently shown popup on the application's shadow, which is
        // how the test reaches the menu that the click opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View entry = findText(popup.getContentView(), "Export history alarm");
        assertNotNull("the menu lists its entry", entry);
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmHistoryActivity.class.getName(), started.getComponent().getClassName());
    }

    private static View findText(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
