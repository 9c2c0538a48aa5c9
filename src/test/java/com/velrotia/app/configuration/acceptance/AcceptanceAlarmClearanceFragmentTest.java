/*
 * Runs the acceptance wizard against fake services to test its alarm clearance step. One
 * reflective handler answers both the alarm and live service proxies: it returns one active alarm,
 * records the units it is asked about and returns one unit with a single check still marked 1. A
 * connector factory registered under SystemType.UNKNOWN exposes both services through
 * ServiceFacade before the wizard starts. The test then finds the clearance fragment, tells it it
 * is shown, and checks the units asked for, the rows built and that the forward button stays off.
 * tearDown stops monitoring, drops the connector and resets RxJava hooks so later tests start
 * clean.
 */
package com.velrotia.app.configuration.acceptance;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.inspection.InspectionInfo;
import app.live.LiveService;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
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
 * The acceptance wizard's alarm confirmation step lists the device's active alarms and the
 * alarms still to confirm as cleared for the configuration's units; while one is unconfirmed the
 * report cannot be generated.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceAlarmClearanceFragmentTest {
    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        // Monitoring is stopped for both "device" and the empty key, each being a key the monitor
        // may have been started with.
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
        // Removes the io scheduler override set in the test, so other tests get real background
        // scheduling again.
        RxJavaPlugins.reset();
    }

    @Test
    public void listsActiveAndUnclearedAlarms() {
        // io work runs at once on the calling thread, so the fake responses arrive without waiting
        // on another thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Object> askedUnits = new ArrayList<>();
        // Both proxies share this handler, so it tells calls apart only by method name.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getActiveAlarm":
                    AlarmItemBase active = new AlarmItemBase();
                    active.setEquipName("Rectifier 1");
                    active.setName("Fan fault");
                    Alarm alarm = new Alarm();
                    alarm.setAlarmList(new ArrayList<>(Collections.singletonList(active)));
                    // One active alarm named "Fan fault" on "Rectifier 1", wrapped as a successful
                    // response.
                    return Observable.just(BaseResponse.succeed(alarm));
                case "queryAcceptanceDevicesBySmu":
                    // Records the first argument so the test can check which units the step asked
                    // about.
                    askedUnits.add(args[0]);
                    InspectionInfo pending = new InspectionInfo();
                    pending.setSigName("Door alarm");
                    // A check result of 1 is what the class comment calls an alarm still to
                    // confirm.
                    pending.setCheckResult(1);
                    AcceptanceDeviceInfo unit = new AcceptanceDeviceInfo();
                    unit.setDeviceName("SMU");
                    unit.inspectionInfoList = new ArrayList<>(Collections.singletonList(pending));
                    return Observable.just(BaseResponse.succeed(new ArrayList<>(Collections.singletonList(unit))));
                default:
                    // Default interface methods keep their real behaviour; any other unhandled
                    // call fails its Observable with the method name, so a stray call shows up in
                    // the error.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(loader, new Class<?>[] {AlarmService.class}, device);
        LiveService live = (LiveService) Proxy.newProxyInstance(loader, new Class<?>[] {LiveService.class}, device);
        // The connector type from DeviceTypeListActivityTest starts with the alarm service, and
        // the live service is added so both proxies are reachable.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms);
            connector.addService(LiveService.class, live);
            return connector;
        });
        // Creates the connector from the factory just registered, which is what makes the services
        // reachable through ServiceFacade.
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ImportedConfigFileInfo.UnitInfo smu = new ImportedConfigFileInfo.UnitInfo();
        smu.setDevId("7");
        ImportedConfigFileInfo.StepInfo deviceStep = new ImportedConfigFileInfo.StepInfo();
        // The unit list is given under a step of class type "DeviceInfoCollection"; the assertion
        // below expects exactly that list to be sent to the unit query.
        deviceStep.setClassType("DeviceInfoCollection");
        deviceStep.setUnitInfoList(new ArrayList<>(Collections.singletonList(smu)));
        ImportedConfigFileInfo info = new ImportedConfigFileInfo();
        info.setStepInfoList(new ArrayList<>(Collections.singletonList(deviceStep)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptanceActivity.class).putExtra("key_extra", info);
        AcceptanceActivity wizard = Robolectric.buildActivity(AcceptanceActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        AcceptanceAlarmClearanceFragment clearance = null;
        // The loop keeps the last match; if no clearance fragment is present, clearance stays null
        // and the next line throws.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AcceptanceAlarmClearanceFragment) {
                clearance = (AcceptanceAlarmClearanceFragment) fragment;
            }
        }
        // Calling onViewShown directly starts the step's loading, and the idle after it lets the
        // posted results reach the adapter.
        clearance.onViewShown();
        shadowOf(Looper.getMainLooper()).idle();

        // The query got the configured unit list, compared as a list, not a single unit.
        assertEquals(Collections.singletonList(smu), askedUnits.get(0));
        // One alarm and one pending check give four rows, so the lists add rows beyond their
        // items; row 1 carries the alarm and the last row has item type 3.
        assertEquals(4, clearance.adapter.getData().size());
        assertEquals("Fan fault", ((AlarmItemBase) clearance.adapter.getData().get(1).getData()).getName());
        assertEquals(3, clearance.adapter.getData().get(3).getItemType());
        // With one check still unconfirmed, the step keeps the wizard's forward button off.
        assertFalse(clearance.getStepController().isForwardEnabled());
    }
}
