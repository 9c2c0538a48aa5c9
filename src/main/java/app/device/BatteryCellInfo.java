/*
 * Mutable holder pairing one battery cell's name with two ItemBatteryInfo readings, temperature
 * and voltage. Fields are public, so callers may use the setters or write the fields directly, and
 * nothing checks for null.
 */
package app.device;

import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

public class BatteryCellInfo {
    public String cellName;
    public ItemBatteryInfo temperatureInfo;
    public ItemBatteryInfo voltageInfo;

    /**
     * Arguments run name, voltage, temperature, the reverse of the field order above; swapping the
     * last two still compiles because both share a type.
     */
    public BatteryCellInfo(String batteryCellName, ItemBatteryInfo itemBatteryInfoVol, ItemBatteryInfo itemBatteryInfoTem) {
        this.cellName = batteryCellName;
        this.voltageInfo = itemBatteryInfoVol;
        this.temperatureInfo = itemBatteryInfoTem;
    }

    public String getCellName() {
        return this.cellName;
    }

    public ItemBatteryInfo getTemperatureInfo() {
        return this.temperatureInfo;
    }

    public ItemBatteryInfo getVoltageInfo() {
        return this.voltageInfo;
    }

    public void setCellName(String batteryCellName) {
        this.cellName = batteryCellName;
    }

    public void setTemperatureInfo(ItemBatteryInfo itemBatteryInfoTem) {
        this.temperatureInfo = itemBatteryInfoTem;
    }

    public void setVoltageInfo(ItemBatteryInfo itemBatteryInfoVol) {
        this.voltageInfo = itemBatteryInfoVol;
    }
}
