/*
 * BIN4 variant of the Bluetooth encoder. Only the first-stage framing changes, using BinType.BIN4
 * instead of BIN3. The parent's split calls splitFrames only for CHARGER devices, so only those
 * are affected.
 */
package app.bin;

import com.velrotia.app.base.bean.BtEquipCategory;

import java.util.List;

import app.bin.protocol.BinType;
import app.connection.ConnectionType;

/**
 * BIN4协议蓝牙数据编码
 */
public class Bin4BluetoothFrameEncoder extends BluetoothFrameEncoder {
    public Bin4BluetoothFrameEncoder(ConnectionType type, BtEquipCategory equipCategory) {
        super(type, equipCategory);
    }

    @Override
    public List<byte[]> splitFrames(byte[] data, int splitLength) {
        return BinUtils.splitFrames(data, splitLength, BinType.BIN4);
    }
}
