/*
 * Checks AlarmMonitor's polling schedule in virtual time. Computation work runs on a TestScheduler
 * that the test advances by hand, while IO and main-thread work run inline on trampoline. A proxy
 * AlarmService counts calls to getActiveAlarm and answers each one with an alarm whose count info
 * is 0. tearDown destroys the connector and resets both plugin sets.
 */
package app.platform.monitor;

import static org.junit.Assert.assertEquals;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/**
 * The alarm monitor asks for the active alarms 10 s after it is given a target and then every 30 s
 * (20 s pause, 10 s delay) until the target is taken away.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmMonitorTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void refreshesTheActiveAlarmsUntilStopped() {
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler now fire only when the test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A one-element array lets the lambda below increment the count, since a captured local
        // must be effectively final.
        int[] asked = new int[1];
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getActiveAlarm".equals(method.getName())) {
                asked[0]++;
                Alarm none = new Alarm();
                // Each answer is a successful alarm with a zero count; any other service method
                // returns an error.
                none.setAlarmCountInfo(new AlarmCountInfo(0));
                return Observable.just(BaseResponse.succeed(none));
            }
            return Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmMonitor monitor = new AlarmMonitor();

        monitor.setMonitorTarget("");
        // At 10 s the first request is made, and 30 s later, after the 20 s pause and 10 s delay,
        // the second.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(1, asked[0]);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertEquals(2, asked[0]);

        monitor.stopMonitoring("");
        // A further 60 s would cover two more cycles if polling went on; the count must stay at 2.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals(2, asked[0]);
    }
}
