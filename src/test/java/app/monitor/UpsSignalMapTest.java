package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

import app.equip.protocol.EquipInfo;
import app.modbus.ModbusSignalService;
import app.monitor.ups.UpsMonitorDataManager;
import app.ups.feature.Ups2000Features;

import battery.version.SmartLiVersionHelper;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.platform.model.signal.SignalRepo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A UPS's signals are read through the signal map of the model that the app resolves from the
 * device's type: the login's device checks (machine id, device type, first power-on) and every row
 * of the UPS monitor name a readable signal there; the monitor's menu entries and the signals they read;
 * the battery details' signals; SmartLi's ESN row reads the signal that the code calls its ESN.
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

    @Test
    public void monitorMenusCarryTheBuzzerAndSwitchDeviceAndItsRowsReadTheirSignals() {
        Context context = RuntimeEnvironment.getApplication();
        for (int res : new int[] {R.menu.ups_monitor_on, R.menu.ups_monitor_off, R.menu.ups_monitor_forbid}) {
            MenuBuilder menu = new MenuBuilder(context);
            new MenuInflater(context).inflate(res, menu);
            // MonitorFragment.onMenuItemSelected: the buzzer item by its id, any other item the device switch
            assertEquals(R.id.iv_buzzer_control, menu.getItem(0).getItemId());
            assertEquals(context.getString(R.string.switch_device), menu.getItem(1).getTitle().toString());
        }
        List<MonitorData> monitor = JsonUtil.jsonToList(MonitorData.class,
                FileUtils.getJsonFromFile("ups_machine/monitor_data_*.json"));
        // the parallel machines, buzzer and battery-details flags that the page reads from its rows' values
        assertTrue(UpsMonitorDataManager.collectSignalIds(monitor).getData()
                .containsAll(Arrays.asList(14014, 11041, 11305, 11062, 12087)));
    }

    @Test
    public void batteryDetailsSignalsAreReadableInTheDevicesSignalMap() {
        EquipInfo equip = new EquipInfo();
        equip.setEquipType("UPS5000-E");
        String model = Ups2000Features.resolveModel(equip);
        SignalRepo signalMap = new SignalRepo(model);
        // the file that BatteryInfoRepository reads: general values, and each cell's voltage and temperature
        Map<String, List<ItemBatteryInfo>> info = JsonUtil.getMapListFromAssetFile(String.class, ItemBatteryInfo.class,
            model + "/default/battery_info_*.json");
        // it pairs each cell's voltage with its temperature by position
        assertEquals(info.get("batteryVol").size(), info.get("batteryTmp").size());
        // the modules in place (BatteryDetailInfoViewModel) and a module's cell count (BatteryInfoRepository)
        List<Integer> ids = new ArrayList<>(Arrays.asList(12103, 15064));
        for (String group : BatteryInfoRepository.BATTERY_GROUP_KEYS) {
            for (ItemBatteryInfo item : info.get(group)) {
                ids.add(item.getSignalId());
            }
        }
        for (int id : ids) {
            assertTrue("signal " + id, ModbusSignalService.isVisibleSignal(signalMap.getSignalById(id)));
        }
    }

    @Test
    public void smartLisEsnRowReadsItsEsnSignal() {
        List<MonitorData> monitor = JsonUtil.jsonToList(MonitorData.class,
                FileUtils.getJsonFromFile("smart_li/monitor_data_*.json"));
        List<String> titles = new ArrayList<>();
        for (int id : UpsMonitorDataManager.collectSignalIds(monitor).getData()) {
            titles.add(SmartLiVersionHelper.getVersionTitle(id));
        }
        assertTrue(titles.toString(), titles.contains("ESN"));
    }
}
