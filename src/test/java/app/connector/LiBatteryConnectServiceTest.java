/*
 * Runs the Li battery connector against LiBatteryDeviceServer on local port 18502 and walks one
 * session end to end. It connects, follows the scan's progress and the device page, then runs a
 * multi-signal query for the two batteries found. It goes on to read cell values, alarms and
 * e-labels, and writes a setting and reads it back. Every call goes through await, which
 * subscribes on the IO scheduler and keeps draining the main looper. connectAsTheAppsConnector
 * repeats the connect but installs the connector in ServiceFacade, so the app's pages can reach
 * the same device.
 */
package app.connector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ConnectParam;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.BatteryCellInfo;
import app.device.BatteryInfoApi;
import app.device.DeviceApi;

import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import devices.LiBatteryDeviceServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Li battery app's job: its connector reaches the battery box over Modbus RTU, its scan finds the
 * batteries on the bus (named by their e-labels), each battery's monitor signals and cells are read and its
 * alarm registers give its active alarms, its e-labels list and its settings read back what is written.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryConnectServiceTest {
    @Test
    public void findsTheBatteriesOnTheBusAndReadsTheirSignals() throws Exception {
        LiBatteryDeviceServer.start(18502);
        LiBatteryConnectService connector = new LiBatteryConnectService();
        connector.setConnParam(ConnectParam.newBuilder(ConnectParam.LinkType.LINK_WIFI).withAddress("127.0.0.1")
                .withPort(18502).withType("live_c_li_battery").build());
        // Code 0 is what the test expects from a successful connect.
        assertEquals(0, await(connector.connect()).getCode());

        DeviceApi devices = connector.getService(DeviceApi.class);
        // lastOrError waits for the scan to finish and keeps only its final progress, where
        // finished equals total and two devices succeeded.
        ProgressInfo progress = await(devices.getProgress().lastOrError().toObservable()).getData();
        assertEquals(progress.getTotalNum(), progress.getFinishNum());
        assertEquals(2, progress.getSucceedNum());
        // The scan caches its list just after its last progress, as the find page's next page reads it.
        for (int i = 0; i < 100 && devices.getDeviceList().blockingFirst().getData() == null; i++) {
            Thread.sleep(20);
        }
        // An empty filter and page 0 give the first page; its first device carries the first
        // battery's e-label as its name.
        List<Device> found = await(devices.getDevicesPage("", 0)).getData();
        assertEquals("2102313LI001", found.get(0).getDeviceName());
        assertEquals(2, found.size());

        Map<String, List<SignalValue>> voltage = await(connector.getService(SignalService.class)
                .queryMultiSignals(0, Arrays.asList("214", "215"), Collections.singletonList(0))).getData();
        assertEquals(53.2, voltage.get("214").get(0).floatValue(), 0.001);
        assertEquals(52.96, voltage.get("215").get(0).floatValue(), 0.001);

        List<BatteryCellInfo> cells = await(connector.getService(BatteryInfoApi.class).getBatteryCells("214")).getData();
        assertEquals(16, cells.size());
        // Cell readings come back as strings, so they are compared as text rather than as numbers.
        assertEquals("3.318", cells.get(0).getVoltageInfo().getSignalValue());
        assertEquals("24.5", cells.get(0).getTemperatureInfo().getSignalValue());
        LiBatteryAlarmService alarms = new LiBatteryAlarmService(connector);
        // querySignalList supplies the alarm signal list the query needs. The raised names are
        // sorted so the check does not depend on the order in which alarms are returned.
        List<AlarmItemBase> raised = await(alarms.queryDeviceAlarms(found.get(0), alarms.querySignalList().blockingFirst())).getData();
        assertEquals(Arrays.asList("Battery overtemperature", "Cell overvoltage", "Cell voltage imbalance"),
                raised.stream().map(AlarmItemBase::getName).sorted().collect(Collectors.toList()));

        // Both batteries' e-labels arrive (the bus carries one file transfer at a time).
        List<ElabelBean> labels = await(devices.getElabelList().map(list -> new BaseResponse<>(list))).getData();
        assertEquals(Arrays.asList("2102313LI001", "2102313LI002"),
                labels.stream().map(ElabelBean::getEquipName).collect(Collectors.toList()));

        // Param config (group 1004): a setting written to the battery reads back from it.
        SignalService signals = connector.getService(SignalService.class);
        // The singleton map is copied into a HashMap so the service receives a map that can be
        // changed; device_id 214 picks the first battery.
        Map<String, String> battery = new HashMap<>(Collections.singletonMap("device_id", "214"));
        List<ICommonSettingData> settings = await(signals.getSettings(1004, battery)).getData();
        assertEquals("50.0", chargeCurrentLimit(settings).getItemValue());
        await(signals.updateSetting(1004, settings, chargeCurrentLimit(settings), "60", battery));
        // The written "60" reads back as "60.0", the same decimal form as the starting "50.0".
        assertEquals("60.0", chargeCurrentLimit(await(signals.getSettings(1004, battery)).getData()).getItemValue());
        connector.close();
    }

    private static ICommonSettingData chargeCurrentLimit(List<ICommonSettingData> settings) {
        // Finds the setting whose signal id is 4121, and fails the test with an AssertionError if
        // there is none.
        return settings.stream().filter(item -> "4121".equals(item.getItemSignalId())).findFirst()
                .orElseThrow(AssertionError::new);
    }

    /** The first answer, while the main looper runs the connector's callbacks. */
    private static <T> BaseResponse<T> await(Observable<BaseResponse<T>> source) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error land in the same reference, so anything that is not a
        // BaseResponse, including a timeout's null, is reported as no answer.
        source.subscribeOn(Schedulers.io()).firstOrError().subscribe(result::set, result::set);
        // Up to 300 rounds of 50 ms, about 15 seconds, draining the main looper each round so
        // callbacks queued there can run.
        for (int i = 0; i < 300 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!(result.get() instanceof BaseResponse)) {
            throw new AssertionError("no answer: " + result.get());
        }
        @SuppressWarnings("unchecked")
        BaseResponse<T> response = (BaseResponse<T>) result.get();
        return response;
    }

    /** The app's battery connector, as its current connector, connected to the battery stand-in (for the pages' tests). */
    public static LiBatteryConnectService connectAsTheAppsConnector() throws Exception {
        LiBatteryDeviceServer.start(18502);
        LiBatteryConnectService connector = new LiBatteryConnectService();
        connector.setConnParam(ConnectParam.newBuilder(ConnectParam.LinkType.LINK_WIFI).withAddress("127.0.0.1")
                .withPort(18502).withType("live_c_li_battery").build());
        // The supplier hands back the connector already built, so createConnector makes this very
        // instance the current one.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> connector);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Object[] connected = new Object[1];
        connector.connect().subscribeOn(Schedulers.io()).subscribe(result -> connected[0] = result);
        // Stops once the connect result arrives or after 200 rounds of 20 ms, about 4 seconds; the
        // connector is returned either way.
        for (int i = 0; i < 200 && connected[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return connector;
    }
}
