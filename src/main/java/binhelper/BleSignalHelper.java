/*
 * Gives signals for a device reached over Bluetooth. The list comes from the local signal library
 * by device type rather than from the device. Each value read back is formatted by the signal's
 * data type and length before it is stored on that signal. The type id given at construction is
 * the fallback for list queries.
 */
package binhelper;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import app.bin.helper.BinCmdBaseHelper;
import app.bin.helper.BinSignalHelper;

import java.util.List;

/**
 * 蓝牙连接下的信号：设备不提供信号列表，按设备类型从本地信号库取信号，再把设备读回的值按信号的数据类型格式化写入
 */
public class BleSignalHelper {
    private final String deviceTypeId;

    /**
     * 构造器
     *
     * @param deviceTypeId 设备类型id，查询时未给出设备类型时使用
     */
    public BleSignalHelper(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * 获取设备类型的信号列表
     *
     * @param typeId 设备类型id
     * @param collectType 信号采集类型 0:采集 1:配置
     * @return 信号列表
     */
    public List<LiveSignalInfo> getSignalInfoList(String typeId, int collectType) {
        // When StringUtils.isEmptySting reports typeId as empty, the constructor's type id is
        // used, so callers may pass an empty id.
        String id = StringUtils.isEmptySting(typeId) ? deviceTypeId : typeId;
        return new BinSignalHelper(id, collectType).getSignalListByDeviceTypeId();
    }

    /**
     * 把设备读回的值按信号的数据类型和长度格式化后写入信号；没有读到值时信号不变
     *
     * @param value 设备读回的值
     * @param signalInfo 信号
     */
    public void fillSignalValue(String value, LiveSignalInfo signalInfo) {
        // Returning early on a null value keeps the signal's earlier value instead of overwriting
        // it.
        if (value == null || signalInfo == null) {
            return;
        }
        signalInfo.setSigValue(BinCmdBaseHelper.formatSignalValue(signalInfo.getDataTypeStr(),
            signalInfo.getDataLenth(), value));
    }
}
