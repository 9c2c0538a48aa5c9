/*
 * Runs the site alarm pages from the router in a Robolectric activity. The two list tests install
 * an AlarmService proxy through DeviceTypeListActivityTest.Connector for SystemType.UNKNOWN, route
 * to the active alarm fragment, add it and poll the main looper until its adapter fills. They then
 * check the bound row, the detail intent and the filter dialog, or the zero counts. The tab test
 * routes to the main alarm page with no service installed and checks only its pager.
 */
package app.site.alarm;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velrotia.app.site.R;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.site.hm.AlarmLevelFilterDialog;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.site.alarm.LanleRioAlarmDetailActivity;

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
 * The site active alarm list (route /alarm/LanleRioActiveAlarmFragment) lists the alarms the alarm
 * service gives, opens the site alarm detail for a tapped alarm and filters through the level dialog;
 * the alarm tab (route /alarm/LanleRioMainAlarmFragment) holds the active and the history lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioActiveAlarmFragmentTest {
    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
    }

    @Test
    public void listsTheActiveAlarmsAndOpensTheSiteDetail() throws InterruptedException {
        AlarmItemBase overVoltage = new AlarmItemBase();
        overVoltage.setName("Cell over voltage");
        overVoltage.setLevel(1);
        // The proxy answers getActiveAlarm with one alarm and a count of 1; default methods run
        // their own bodies, and any other call returns an Observable failing with
        // UnsupportedOperationException named after the method.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                Alarm alarm = new Alarm();
                alarm.setAlarmList(new ArrayList<>(List.of(overVoltage)));
                alarm.setAlarmCountInfo(new AlarmCountInfo(1));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(LanleRioActiveAlarmFragmentTest.class.getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        // The connector is built with the service class and the proxy; the supplier is registered
        // before createConnector is called for the same type, and both happen before the page is
        // routed and added.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the lambda hand the routed fragment out; it is read right after
        // getFragment returns, so the callback has to have run by then or page is null.
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/alarm/LanleRioActiveAlarmFragment", result -> routed[0] = result.getFragment());
        LanleRioActiveAlarmFragment page = (LanleRioActiveAlarmFragment) routed[0];
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Polls up to 100 times, sleeping 20 ms before each idle (about 2 s), until the adapter
        // holds data; if the reply never lands, get(0) below fails.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Cell over voltage", page.adapter.getData().get(0).getName());
        // the row shows it: its card cell, title, source and time as the adapter binds them
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.AT_MOST));
        // RecyclerView creates and binds its rows during layout, so measuring at 720 wide and
        // laying out is what makes getChildAt(0) return the first row.
        page.recyclerView.layout(0, 0, 720, page.recyclerView.getMeasuredHeight());
        View row = page.recyclerView.getChildAt(0);
        // The title text sits in the tvTitle view inside the row's card title cell, so the lookup
        // goes through that cell first.
        assertEquals("Cell over voltage", ((TextView) row.findViewById(R.id.site_hm_item_active_alarm_card_title_view)
            .findViewById(R.id.tvTitle)).getText().toString());
        // Robolectric records the started activity instead of launching it; the intent must target
        // LanleRioAlarmDetailActivity and carry the tapped item as the serializable extra "alarm".
        page.openAlarmDetail(page.adapter.getData().get(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanleRioAlarmDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Cell over voltage", ((AlarmItemBase) detail.getSerializableExtra("alarm")).getName());

        page.openFilterActivity();
        // Idling runs any pending fragment transaction, so the dialog can be found among the
        // activity's fragments.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlarmLevelFilterDialog));
    }

    @Test
    public void alarmsWithoutCountsShowZeroCounts() throws InterruptedException {
        AlarmItemBase doorOpen = new AlarmItemBase();
        doorOpen.setName("Door open");
        // Unlike the first test, the reply sets no AlarmCountInfo, which is the case this test
        // covers.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                Alarm alarm = new Alarm();
                alarm.setAlarmList(new ArrayList<>(List.of(doorOpen)));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(LanleRioActiveAlarmFragmentTest.class.getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/alarm/LanleRioActiveAlarmFragment", result -> routed[0] = result.getFragment());
        LanleRioActiveAlarmFragment page = (LanleRioActiveAlarmFragment) routed[0];
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // an answer without counts shows the alarm and zero counts, with the chart's total at 0
        assertEquals("Door open", page.adapter.getData().get(0).getName());
        assertEquals("0", page.urgentNumberView.getText().toString());
        // The total is the first line of the chart text, so the text is split on
        // System.lineSeparator and index 0 must read 0.
        assertEquals("0", page.buildPieChartTotalText().toString().split(System.lineSeparator())[0]);
    }

    @Test
    public void mainAlarmPageHoldsTheActiveAndHistoryTabs() {
        // No service is installed in this test; its assertions read only the pager.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/alarm/LanleRioMainAlarmFragment", result -> routed[0] = result.getFragment());
        MainAlarmFragment page = (MainAlarmFragment) routed[0];
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Two pages are expected, and onTabSelected(1) must move the pager to the second one,
        // index 1.
        assertEquals(2, page.viewPager.getAdapter().getCount());
        page.onTabSelected(1);
        assertEquals(1, page.viewPager.getCurrentItem());
    }
}
