/*
 * Checks that the battery main alarm fragment, for the device in its "device_id" argument, hides
 * its tab bar, holds a single pager page and asks the alarm service for that device's active,
 * non-history alarms. A proxy AlarmService records each AlarmParam it gets and answers one level-1
 * alarm; a connector registered under SystemType.UNKNOWN exposes it. Rx schedulers are left as
 * they are, so the test alternates looper idling with short sleeps until the child alarm fragment
 * reports a count. tearDown stops the shared AlarmMonitor for both keys and destroys the
 * connector.
 */
package app.site.battery;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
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

import registry.LanleRioLiBatteryMainAlarmFragmentProvider;

/**
 * The site app's battery alarm page (route /battery/LanleRioLiBatteryMainAlarmFragment) holds only
 * the pack's active alarms: it asks the alarm service for them and, once there are alarms, does
 * not poll again.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiBatteryMainAlarmFragmentTest {
    /**
     * Parameters of every getActiveAlarm request, in call order.
     */
    private final List<AlarmParam> asked = new ArrayList<>();

    /**
     * Connector that only registers the given AlarmService; LiBatteryActiveAlarmFragmentTest
     * reuses it with its own service.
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

    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        // The empty key is stopped too, since it is the all-devices monitoring that an alarm page
        // may have left running.
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
    }

    @Test
    public void listsThePacksActiveAlarmsOnItsOnlyPage() {
        AlarmItemBase overVoltage = new AlarmItemBase();
        overVoltage.setName("Cell over voltage");
        overVoltage.setLevel(1);
        // Each getActiveAlarm call records its parameter and returns a fresh Alarm holding the one
        // over-voltage item with a count of 1. Default methods run their own body, and any other
        // call fails with the method's name.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                asked.add((AlarmParam) args[0]);
                Alarm alarm = new Alarm();
                // List.of is immutable, so it is copied into an ArrayList and the alarm list
                // handed out can be modified.
                alarm.setAlarmList(new ArrayList<>(List.of(overVoltage)));
                alarm.setAlarmCountInfo(new AlarmCountInfo(1));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        LanleRioLiBatteryMainAlarmFragment page =
            (LanleRioLiBatteryMainAlarmFragment) new LanleRioLiBatteryMainAlarmFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("device_id", "pack-6");
        page.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Up to 100 rounds of idling and a 20 ms sleep, about 2 s at most, ending once the child
        // alarm fragment exists and counts an alarm. The sleeps give time to work on the real
        // schedulers, which this test does not replace.
        for (int i = 0; i < 100 && (page.mAlarmFragment == null || page.mAlarmFragment.alarmCount == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        // A hidden tab bar and a one-page pager mean the page offers only active alarms.
        assertEquals(View.GONE, page.tabView.getVisibility());
        assertEquals(1, page.viewPager.getAdapter().getCount());
        // The first request must be for the argument's device and must not ask for history.
        assertEquals("pack-6", asked.get(0).getDeviceId());
        assertFalse(asked.get(0).isHistory());
        assertEquals(1, page.mAlarmFragment.alarmCount);
    }

    /**
     * Sleeps 20 ms. If interrupted, it sets the interrupt flag again instead of throwing, so the
     * polling loop needs no checked exception.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
