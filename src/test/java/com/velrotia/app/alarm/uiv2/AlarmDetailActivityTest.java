/*
 * Drives the alarm detail screen under Robolectric against a fake device connector registered for
 * SystemType.UNKNOWN, whose alarm service records each confirmed alarm's name in a shared static
 * list. The test registers the connector factory and creates the connector through ServiceFacade.
 * It then starts the activity with an alarm in its intent extras, calls confirmAlarm and pumps the
 * main looper until the page finishes, then checks the recorded name and the result intent.
 * tearDown stops the alarm monitor, destroys the connector and clears the list so no state reaches
 * the next test.
 */
package com.velrotia.app.alarm.uiv2;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm detail screen, opened with an alarm, confirms it through the connected alarm service
 * and hands the alarm back acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {
    /**
     * Static because the anonymous service inside the connector is built by the factory, not by
     * the test, and still has to report back; it outlives each test instance, so tearDown must
     * clear it.
     */
    static final List<String> CONFIRMED = new ArrayList<>();

    /** The device link's alarm service: it gives a detail and acknowledges what it is sent. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            addService(AlarmService.class, new AlarmService() {
                @Override
                public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
                    // An empty detail is returned; the test asserts nothing about it and only
                    // follows the confirmation path.
                    return Observable.just(new BaseResponse<>(new AlarmDetail()));
                }

                @Override
                public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarm) {
                    // The name is recorded before the answer is emitted, so CONFIRMED.get(0) in
                    // the test is the first alarm this service confirmed.
                    CONFIRMED.add(alarm.getName());
                    return Observable.just(new BaseResponse<>(Boolean.TRUE));
                }
            });
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            // connect answers with an empty response, and changeCer completes without emitting
            // anything.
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
        // The empty key is stopped as well as "device", so a monitor started under either id is
        // halted.
        AlarmMonitor.getInstance().stopMonitoring("");
        // Destroying the connector and clearing what ServiceFacade stored keeps this test's
        // connector from serving the next test.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        CONFIRMED.clear();
    }

    @Test
    public void confirmingHandsTheAlarmBackAcknowledged() throws InterruptedException {
        // The factory has to know the connector before createConnector asks it for one, so
        // registration comes first.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setName("Grid loss");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class)
                .putExtra("alarm", alarm);
        // setup() takes the activity through create, start and resume, so it has read the "alarm"
        // extra before the test reads alarmItem.
        AlarmDetailActivity page = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();

        page.confirmAlarm(page.alarmItem);
        // The confirmation may finish off the main thread. The test polls up to 100 times with 20
        // ms sleeps, about 2 s at most, and idles the main looper each time so posted callbacks
        // can run until the page finishes.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Grid loss", CONFIRMED.get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The returned alarm is read from the result intent under the same "alarm" key that opened
        // the page.
        AlarmItemBase returned = (AlarmItemBase) shadowOf(page).getResultIntent().getSerializableExtra("alarm");
        assertTrue(returned.getAckState());
    }
}
