/*
 * Checks that the active alarm fragment, obtained through the router for its route, hides its
 * level filter and keeps asking the alarm service while the answers hold no alarm. The proxy
 * AlarmService records each asked device. It answers an empty list on the first call and one
 * level-1 "Cell fault" alarm from the second call on. It is exposed through the main alarm test's
 * connector under SystemType.UNKNOWN. setUp and tearDown stop the shared AlarmMonitor, so
 * monitoring started by another alarm page neither reaches nor outlives this test.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.platform.monitor.AlarmMonitor;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The battery's active alarm list (route /battery/LanleRioLiBatteryActiveAlarmFragment) hides the
 * level filter and, while the battery reports no alarm, keeps asking it until one appears.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryActiveAlarmFragmentTest {
    @Before
    public void setUp() {
        // an earlier alarm page left started sets the shared monitor to all devices' alarms,
        // which it then also asks this page's connector for
        AlarmMonitor.getInstance().stopMonitoring("");
    }

    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
    }

    @Test
    public void pollsAnAlarmFreeBatteryUntilAnAlarmAppears() throws InterruptedException {
        List<String> askedDevices = new ArrayList<>();
        // The list size decides the answer: after the first call it is 1, giving no rows and a
        // count of 0; from the second call on, one row and a count of 1. The count always equals
        // the rows' size.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                askedDevices.add(((AlarmParam) args[0]).getDeviceId());
                Alarm answer = new Alarm();
                List<AlarmItemBase> rows = new ArrayList<>();
                if (askedDevices.size() > 1) {
                    AlarmItemBase cellFault = new AlarmItemBase();
                    cellFault.setName("Cell fault");
                    cellFault.setLevel(1);
                    rows.add(cellFault);
                }
                answer.setAlarmList(rows);
                answer.setAlarmCountInfo(new AlarmCountInfo(rows.size()));
                return Observable.just(BaseResponse.succeed(answer));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new LanleRioLiBatteryMainAlarmFragmentTest.SiteConnector(alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // routed[0] is read on the next line, which relies on getFragment having run the callback
        // before it returns.
        RouterUtils.getFragment("/battery/LanleRioLiBatteryActiveAlarmFragment", result -> routed[0] = result.getFragment());
        LiBatteryActiveAlarmFragment page = (LiBatteryActiveAlarmFragment) routed[0];
        Bundle args = new Bundle();
        args.putString("device_id", "pack-3");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Up to 300 rounds of a 20 ms sleep and then idling, about 6 s, ending once the page
        // counts an alarm; the sleeps give the page's repeated request time to fire.
        for (int i = 0; i < 300 && page.alarmCount == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.GONE, page.filterLayout.getVisibility());
        // At least two requests are needed, because the first, empty answer alone leaves the count
        // at 0; the failure message prints the devices that were asked.
        assertTrue(askedDevices.toString(), askedDevices.size() >= 2);
        // The last request, the one that returned the alarm, must still be for the argument's
        // device.
        assertEquals("pack-3", askedDevices.get(askedDevices.size() - 1));
        assertEquals(1, page.alarmCount);
        assertEquals("Cell fault", page.adapter.getData().get(0).getName());
    }
}
