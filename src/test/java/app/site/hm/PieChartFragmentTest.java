/*
 * Builds an alarm service as a dynamic proxy that answers only getActiveAlarm, with one level-1
 * alarm and a count of 1, and installs it as the connector. It then routes to the active alarm
 * page and hosts it, which creates the page's pie chart fragment. The test polls until the chart's
 * web view has evaluated a script. It checks the loaded asset, the JavaScript object and the
 * half-pie call. Finally, an empty series must hide the web view behind the no-data text.
 */
package app.site.hm;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.site.alarm.LanleRioActiveAlarmFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.site.R;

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
import org.robolectric.shadows.ShadowWebView;

/**
 * The active alarm page's head chart: a web page (the chart asset) that gets the fragment as its
 * JavaScript object "android", is handed the alarm counts as a half pie once the device's alarms
 * arrive, and shows the no-data text instead of the chart for an empty series.
 */
@RunWith(RobolectricTestRunner.class)
public class PieChartFragmentTest {
    /**
     * Both monitoring keys are stopped, and the connector is destroyed so the next test's
     * createConnector starts from nothing.
     */
    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
    }

    @Test
    public void drawsTheAlarmCountsAsAHalfPieOrSaysThereIsNoData() throws InterruptedException {
        // Every call on the proxy goes through this handler, dispatched by method name.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                AlarmItemBase item = new AlarmItemBase();
                item.setName("Cell over voltage");
                item.setLevel(1);
                Alarm alarm = new Alarm();
                alarm.setAlarmList(new ArrayList<>(List.of(item)));
                alarm.setAlarmCountInfo(new AlarmCountInfo(1));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            // Default interface methods run their own bodies. Any other abstract method answers
            // with an error Observable naming the method, so an unexpected call shows up as an
            // error rather than a null result.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // The router callback must run before getFragment returns, or routed[0] is still null on
        // the next line.
        RouterUtils.getFragment("/alarm/LanleRioActiveAlarmFragment", result -> routed[0] = result.getFragment());
        LanleRioActiveAlarmFragment page = (LanleRioActiveAlarmFragment) routed[0];
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Read after commitNow, by which point the page's view has been created along with its
        // chart fragment.
        PieChartFragment pie = page.pieChartFragment;
        ShadowWebView web = shadowOf(pie.getWebView());
        // Waits at most 100 rounds of 20 ms for the alarm load to finish and the chart to be
        // handed its data. If no script is evaluated in time, the assertions below fail.
        for (int i = 0; i < 100 && web.getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("file:///android_asset/chart/LanleRioAlarm_Chart.html", web.getLastLoadedUrl());
        assertSame(pie, web.getJavascriptInterface("android"));
        // The script itself is the failure message, so a mismatch shows what was evaluated.
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().startsWith("javascript:refreshHalfPieData({"));

        pie.setPieData(new ArrayList<>(), new ArrayList<>());
        TextView empty = pie.requireView().findViewById(R.id.site_hm_fragment_pie_chart_tvEmpty);
        assertEquals(activity.getString(R.string.uikit_no_data), empty.getText().toString());
        // INVISIBLE rather than GONE, so the web view keeps its space in the layout while the text
        // is shown.
        assertEquals(View.INVISIBLE, pie.getWebView().getVisibility());
    }
}
