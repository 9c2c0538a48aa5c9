/*
 * Groups a list of per-cell BatteryCellInfo entries with a list of general ItemBatteryInfo values.
 * No constructor sets them, so both stay null until set, and each setter keeps the caller's list
 * object itself.
 */
package app.device;

import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

import java.util.List;

public class BatteryGroupInfo {
    public List<BatteryCellInfo> cellInfos;
    public List<ItemBatteryInfo> generalInfos;

    public List<BatteryCellInfo> getCellInfos() {
        return this.cellInfos;
    }

    public List<ItemBatteryInfo> getGeneralInfos() {
        return this.generalInfos;
    }

    public void setCellInfos(List<BatteryCellInfo> batteryCellInfo) {
        this.cellInfos = batteryCellInfo;
    }

    public void setGeneralInfos(List<ItemBatteryInfo> general) {
        this.generalInfos = general;
    }
}
