package app.monitor;

import static org.junit.Assert.assertTrue;

import app.equip.protocol.EquipInfo;
import app.modbus.ModbusSignalService;
import app.monitor.ups.UpsMonitorDataManager;
import app.ups.feature.Ups2000Features;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.model.signal.SignalRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A UPS's signals are read through the signal map of the model that the app resolves from the
 * device's type: the login's device checks (machine id, device type, first power-on) and every row
 * of the UPS monitor name a readable signal there.
 */
@RunWith(RobolectricTestRunner.class)
public class UpsSignalMapTest {
    @Test
    public void loginAndMonitorSignalsAreReadableInTheDevicesSignalMap() {
        EquipInfo equip = new EquipInfo();
        equip.setEquipType("UPS5000-E");
        SignalRepo signalMap = new SignalRepo(Ups2000Features.resolveModel(equip));
        List<MonitorData> monitor = JsonUtil.jsonToList(MonitorData.class,
                FileUtils.getJsonFromFile("ups_machine/monitor_data_*.json"));
        List<Integer> ids = new ArrayList<>(Arrays.asList(19030, 19009, 11353));
        ids.addAll(UpsMonitorDataManager.collectSignalIds(monitor).getData());
        assertTrue(ids.size() > 3);
        for (int id : ids) {
            assertTrue("signal " + id, ModbusSignalService.isVisibleSignal(signalMap.getSignalById(id)));
        }
    }
}
