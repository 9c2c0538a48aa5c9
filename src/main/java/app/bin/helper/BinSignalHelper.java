/*
 * Holds signal definitions for one device model or for one signal group, and filters them by
 * device model. The first constructor records the model id and loads signals through the inherited
 * loadSignalInfoMap. The second loads a group into signals and leaves the model id unset.
 * getSignalListByDeviceTypeId reads the inherited signalInfoList, not signals.
 */
package app.bin.helper;

import app.certificate.LogListHelper;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 信号管理的帮助类，筛选指定信号集合，记录设备型号（可空）
 *
 */
public class BinSignalHelper extends BinCmdBaseHelper {
    public static final String TAG111 = "Bin4SignalHelper";

    public String deviceTypeId;

    /**
     * Filled by the group constructor and returned as it is by getSignalList.
     */
    public List<LiveSignalInfo> signals;

    /**
     * 构造器
     *
     * @param deviceTypeId 设备的显示型号
     * @param signalType   信号类型
     */
    public BinSignalHelper(String deviceTypeId, int signalType) {
        this.deviceTypeId = deviceTypeId;
        loadSignalInfoMap(deviceTypeId, signalType);
    }

    /**
     * 使用指定信号组创建信号辅助实例
     *
     * @param sigCategory 信号组
     */
    public BinSignalHelper(String sigCategory) {
        List<LiveSignalInfo> infos = loadSignalsByCategory(sigCategory);
        signals = infos;
    }

    /**
     * 返回完整的信号列表
     *
     * @return 信号列表
     */
    public List<LiveSignalInfo> getSignalList() {
        return signals;
    }

    /**
     * 返回属于当前设备型号的信号列表
     *
     * @return 信号列表，设备型号非空时只返回属于该设备型号的信号
     */
    public List<LiveSignalInfo> getSignalListByDeviceTypeId() {
        // An empty source list is logged and answered with the list that LogListHelper returns.
        if (CollectionUtil.isEmpty(signalInfoList)) {
            return LogListHelper.logAndNewList(TAG111, "getSignalListByDeviceTypeId mLiveSignalInfoList size = 0.");
        }
        // With no model id, every non-null signal that has a model id is kept. Otherwise only
        // signals whose model id equals this one ignoring case are kept, so "AB12" matches "ab12".
        if (StringUtils.isEmptySting(deviceTypeId)) {
            return signalInfoList.stream()
                    .filter(BinSignalHelper::isValidSignal)
                    .collect(Collectors.toList());
        }
        return signalInfoList.stream()
                .filter(BinSignalHelper::isDeviceTypeSet)
                .filter(this::matchesDeviceTypeId)
                .collect(Collectors.toList());
    }

    public static boolean isDeviceTypeSet(LiveSignalInfo signal) {
        return signal != null && !StringUtils.isEmptySting(signal.getDeviceTypeId());
    }

    /**
     * Applies the same test as isDeviceTypeSet.
     */
    public static boolean isValidSignal(LiveSignalInfo signal) {
        return signal != null && !StringUtils.isEmptySting(signal.getDeviceTypeId());
    }

    public final boolean matchesDeviceTypeId(LiveSignalInfo item) {
        return deviceTypeId.equalsIgnoreCase(item.getDeviceTypeId());
    }
}
