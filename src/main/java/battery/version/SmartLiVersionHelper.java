/*
 * Prepares device data for a version screen: getSmartLiName shortens any name containing SmartLi
 * to that word. buildVersionInfos pairs each SignalValue with a localized title from
 * getVersionTitle, then strips software-version rows whose value StringUtils.isNASting flags. A
 * static slaveTemp flag is kept for callers through setSlaveTemp and isSlaveTemp.
 */
package battery.version;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.equip.protocol.EquipInfo;

import app.adapter2.ObjectValueExtractor;

/**
 * SmartLi 版本号工具类
 */
public class SmartLiVersionHelper {

    // 当前设备是否是温度从机
    public static boolean slaveTemp;

    /**
     * 获取设备名称
     *
     * @param equipInfo 设备信息
     * @return 设备名称
     */
    public static String getSmartLiName(EquipInfo equipInfo) {
        // A null equipInfo, or a null result from the extractor, falls back to an empty string, so
        // the contains check never sees null.
        String equipName = (String) Optional.ofNullable(equipInfo).map(new ObjectValueExtractor()).orElse("");
        // Any name containing SmartLi becomes exactly that word, e.g. "SmartLi X" gives "SmartLi";
        // other names pass through unchanged.
        if (equipName.contains("SmartLi")) {
            return "SmartLi";
        }
        return equipName;
    }

    /**
     * 根据不同的信号id获取不同的标题
     */
    public static String getVersionTitle(int sigId) {
        // Ids without a case get an empty title, and removeBlankSoftwareVersions leaves those rows
        // in place.
        switch (sigId) {
            // 监控版本
            case 32000:
                return Kits.getString(R.string.pli_smartli_monit_version);

            // ESN
            case 32018:
                return "ESN";

            // 功率板版本
            case 36001:
                return Kits.getString(R.string.pli_smartli_power_version);

            // WiFi版本
            case 30034:
                return Kits.getString(R.string.pli_smartli_wifi_version);

            // 软件版本
            case 30000:
                return Kits.getString(R.string.pli_smartli_software_version);

            default:
                return "";
        }
    }

    public static List<VersionInfo> buildVersionInfos(List<SignalValue> signalValueList) {
        // One entry is built per signal, in input order, before removal.
        List<VersionInfo> versionInfoList = new ArrayList<>();
        for (SignalValue data : signalValueList) {
            VersionInfo vmVersionInfo = new VersionInfo();
            vmVersionInfo.setVersionTitle(getVersionTitle(data.id()));
            vmVersionInfo.setSigValue(data.stringValue());
            versionInfoList.add(vmVersionInfo);
        }
        removeBlankSoftwareVersions(versionInfoList);
        return versionInfoList;
    }

    public static boolean isSlaveTemp() {
        return slaveTemp;
    }

    /**
     * 设置当前设备是否是温度从机
     * @param isSlaveTemp 是否是温度从机
     */
    public static void setSlaveTemp(boolean isSlaveTemp) {
        slaveTemp = isSlaveTemp;
    }

    /**
     * 移除信号值为 NA 的软件版本信息
     * @param versionInfoList 版本信息列表
     */
    public static void removeBlankSoftwareVersions(List<VersionInfo> versionInfoList) {
        for (int i = 0; i < versionInfoList.size(); i++) {
            VersionInfo vmVersionInfo = versionInfoList.get(i);
            String softwareVersion = vmVersionInfo.getVersionTitle();
            String signalValue = vmVersionInfo.getSigValue();
            // A row is removed only when its title equals the localized software-version string
            // and StringUtils.isNASting reports its value.
            if (softwareVersion.equals(Kits.getString(R.string.pli_smartli_software_version))
                    && StringUtils.isNASting(signalValue)) {
                versionInfoList.remove(i);
            }
        }
    }
}
