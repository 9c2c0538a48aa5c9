/*
 * Tests the history-alarm screen against a fake connector whose alarm service records each
 * AlarmParam it is asked with and answers with one alarm named after the requested page. The first
 * test goes through the router to prove the route resolves to AlarmHistoryActivity. It builds that
 * activity from the routed intent, takes its first fragment as the history list, queries, and
 * polls the main looper until the adapter fills. The second test builds the activity directly,
 * clicks the toolbar search icon and checks which activity is started next. tearDown stops the
 * alarm monitor and clears the connector and the recorded queries.
 */
package com.velrotia.app.alarm.uiv2;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.alarm.active.HistoryAlarmListFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.search.SearchActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The history-alarm screen, opened by its route (/alarm/AlarmHistoryActivity), asks the connected
 * device's alarm service for the history alarms from the first page on and lists them; its
 * toolbar's search icon shows and opens the search page.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmHistoryActivityTest {
    /**
     * Static so the anonymous service can append to it. Each history query adds its parameters
     * here in call order, and tearDown empties it.
     */
    static final List<AlarmParam> ASKED = new ArrayList<>();

    /** The device link's alarm service: it answers each history query with one cleared alarm. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            addService(AlarmService.class, new AlarmService() {
                @Override
                public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam param) {
                    ASKED.add(param);
                    AlarmItemBase item = new AlarmItemBase();
                    // The page number in the name ties a listed item to the query that produced
                    // it; for example, a query for page 1 yields "Fan fault, page 1".
                    item.setName("Fan fault, page " + param.getPageNum());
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
        ASKED.clear();
    }

    @Test
    public void listsTheHistoryAlarmsFromTheFirstPage() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // Routing only records the start intent on the shadow application and does not create the
        // activity, so the test builds it from that recorded intent.
        RouterUtils.startActivity("/alarm/AlarmHistoryActivity", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmHistoryActivity.class.getName(), routed.getComponent().getClassName());

        AlarmHistoryActivity activity = Robolectric.buildActivity(AlarmHistoryActivity.class, routed).setup().get();
        // The history list must be the activity's first fragment; if the fragment order changes,
        // this cast fails.
        HistoryAlarmListFragment list = (HistoryAlarmListFragment) activity.getSupportFragmentManager()
                .getFragments().get(0);
        // queryAlarms is called explicitly on top of whatever the activity started during setup,
        // so ASKED can hold more than one entry.
        list.queryAlarms();
        // Polls up to 100 times, 20 ms apart, idling the main looper each time, until the adapter
        // holds data, since the reply may arrive off the main thread.
        for (int i = 0; i < 100 && list.alarmAdapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The first recorded query must not ask for a page above 1.
        assertTrue(ASKED.get(0).getPageNum() <= 1);
        // The first listed item must come from the most recent query, which is matched through the
        // page number carried in its name.
        assertEquals("Fan fault, page " + ASKED.get(ASKED.size() - 1).getPageNum(),
                list.alarmAdapter.getItem(0).getName());
    }

    @Test
    public void theToolbarsSearchIconShowsAndOpensTheSearchPage() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmHistoryActivity activity = Robolectric.buildActivity(AlarmHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlarmHistoryActivity.class)).setup().get();
        // Idling runs anything posted during setup before the icon is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The id comes from the alarm module's R class.
        View search = activity.findViewById(com.velrotia.app.alarm.R.id.icon_search_alarm);
        assertNotNull("the search icon shows on the toolbar", search);
        search.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click must have started SearchActivity, which is read from the intents recorded on
        // the shadow application.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    }
}
