/*
 * Splits an outgoing BIN payload into Bluetooth-sized pieces in two stages. First the payload
 * becomes protocol frames: CHARGER devices go through splitFrames with 232, which is BIN3 here and
 * BIN4 in the subclass, and other devices go through BinUtils.splitBin3. Then each frame is cut
 * for the link: splitBin4WithLength with 244 for chargers or 205 on classic Bluetooth, and
 * BinUtils.buildShortFrame on LE. The pieces of all frames come back in order as one list.
 */
package app.bin;

import com.velrotia.app.base.bean.BtEquipCategory;

import java.util.ArrayList;
import java.util.List;

import app.bin.protocol.BinType;
import app.connection.ConnectionType;
import app.codec.FrameSplitter;
import app.log.AppLogger;

/**
 * 蓝牙数据拆分
 * bin3 协议
 *
 */
public class BluetoothFrameEncoder implements FrameSplitter {
    public static final String LOG_TAG = "BinBlueToothFrameEncoder";

    /**
     * 充电桩拆分成 232
     */
    public static final int CHARGER_FRAME_LEN = 232;

    /**
     * 充电桩拆分
     */
    public static final int CHARGER_SPLIT_LEN = 244;

    public final ConnectionType linkType;

    public final BtEquipCategory equipCategory;

    /**
     * 构造函数
     *
     * @param type 链接类型
     * @param equipCategory 设备分类
     */
    public BluetoothFrameEncoder(ConnectionType type, BtEquipCategory equipCategory) {
        this.linkType = type;
        this.equipCategory = equipCategory;
    }

    /**
     * 数据拆分，逻辑
     */
    @Override
    public List<byte[]> split(byte[] origin) {
        // Null, not an empty list, is returned when the first stage yields nothing, and
        // BinTransport then sends nothing.
        List<byte[]> dataList = equipCategory == BtEquipCategory.CHARGER ? splitFrames(origin, CHARGER_FRAME_LEN)
                : BinUtils.splitBin3(origin);
        if (dataList == null || dataList.isEmpty()) {
            AppLogger.error(LOG_TAG, "Bin spitDataAndSendData: invalid data");
            return null;
        }
        List<byte[]> result = new ArrayList<>();
        for (int index = 0; index < dataList.size(); index++) {
            byte[] array = dataList.get(index);
            List<byte[]> partsArrList;
            // 如果是充电桩，则拆分完成后全帧发送，最大244
            if (equipCategory == BtEquipCategory.CHARGER) {
                partsArrList = BinUtils.splitBin4WithLength(array, CHARGER_SPLIT_LEN);
            } else {
                // 经典蓝牙和低功耗
                if (linkType == ConnectionType.LINK_LE_BULETOOTH) {
                    // 低功耗蓝牙数据拆分逻辑
                    partsArrList = BinUtils.buildShortFrame(array);
                } else {
                    // 经典蓝牙数据拆分逻辑
                    partsArrList = BinUtils.splitBin4WithLength(array, 205);
                }
            }
            AppLogger.debug(LOG_TAG, "spitDataAndSendData dataSize =" + partsArrList.size());
            result.addAll(partsArrList);
        }
        return result;
    }

    /**
     * 拆分数据
     *
     * @param data 数据
     * @param splitLength 拆分长度
     * @return 结果
     */
    public List<byte[]> splitFrames(byte[] data, int splitLength) {
        // Overridden by the BIN4 encoder, and reached only for CHARGER devices, always with 232.
        return BinUtils.splitFrames(data, splitLength, BinType.BIN3);
    }
}
