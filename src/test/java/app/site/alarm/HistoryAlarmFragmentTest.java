/*
 * Drives HistoryAlarmFragment in a Robolectric activity against an AlarmService built with
 * java.lang.reflect.Proxy. connect() builds that proxy from a list of alarm items, records every
 * getHistoryAlarm request in asked and installs it through a SiteConnector for SystemType.UNKNOWN.
 * connect() must run before open(), which adds the fragment and pumps the main looper until the
 * reply is shown. The tests then read the recorded request and the fragment's adapter, title and
 * empty view.
 */
package app.site.alarm;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The history tab of the site app's alarm pager (route /alarm/LanleRioHistoryAlarmFragment) asks
 * the connected device's alarm service for the history of its device and lists what it answers,
 * with the total in its title; an empty answer shows the placeholder instead of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryAlarmFragmentTest {
    /**
     * Connector that offers the given proxy under AlarmService.class; connect emits one empty
     * BaseResponse, changeCer completes empty and close does nothing.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(AlarmService alarms) {
            addService(AlarmService.class, alarms);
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
     * Requests the proxy received, in call order; JUnit makes a new instance per test method, so
     * the list starts empty in each test and open() polls it.
     */
    private final List<AlarmParam> asked = new ArrayList<>();

    private void connect(List<AlarmItemBase> history) {
        // Only getHistoryAlarm gets alarm data; default interface methods run their own bodies
        // through invokeDefault, and any other method returns an Observable that fails with
        // UnsupportedOperationException naming it.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getHistoryAlarm".equals(method.getName())) {
                asked.add((AlarmParam) args[0]);
                Alarm alarm = new Alarm();
                alarm.setAlarmList(history);
                // The count is the list size, so two items give AlarmCountInfo(2) and a title
                // ending in 2, and an empty list gives 0.
                alarm.setAlarmCountInfo(new AlarmCountInfo(history.size()));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        // The supplier wraps the same proxy each time it runs, so a connector built for
        // SystemType.UNKNOWN answers from this test's history list.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
    }

    private HistoryAlarmFragment open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup(), which runs onCreate, because Material Components
        // widgets check for a MaterialComponents theme when they are inflated.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        HistoryAlarmFragment fragment = HistoryAlarmFragment.newInstance("dev-7");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits up to 100 rounds of idle plus 20 ms (about 2 s) for a recorded request; this test
        // swaps no RxJava schedulers, so the reply can come from another thread and needs real
        // time to post back.
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // A fixed 20 more rounds (about 400 ms) let the reply be posted and bound to the list and
        // title before the assertions read them.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return fragment;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void listsTheDevicesAlarmHistoryWithItsTotal() {
        AlarmItemBase overTemperature = new AlarmItemBase();
        overTemperature.setName("Over temperature");
        overTemperature.setLevel(1);
        overTemperature.setOccurDateTime("2026-12-01 08:00:00");
        AlarmItemBase gridLoss = new AlarmItemBase();
        gridLoss.setName("Grid loss");
        gridLoss.setLevel(2);
        connect(new ArrayList<>(List.of(overTemperature, gridLoss)));

        HistoryAlarmFragment fragment = open();

        // The first recorded request must carry the id given to newInstance and be flagged as a
        // history query.
        assertEquals("dev-7", asked.get(0).getDeviceId());
        assertTrue(asked.get(0).isHistory());
        // Both items arrive in the order the proxy returned them, and the title's total comes from
        // AlarmCountInfo(2).
        assertEquals(2, fragment.adapter.getData().size());
        assertEquals("Over temperature", fragment.adapter.getData().get(0).getName());
        assertTrue(fragment.titleView.getBinding().titleText.getText().toString().endsWith("2"));
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void anEmptyHistoryShowsThePlaceholder() {
        connect(new ArrayList<>());

        HistoryAlarmFragment fragment = open();

        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.alarmListView.getVisibility());
    }
}
