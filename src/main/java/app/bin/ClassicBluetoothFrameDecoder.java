/*
 * BIN4 decoder for Bluetooth. Transport frames are reassembled exactly as in
 * BluetoothFrameDecoder. The finished message, however, is checked with BinUtils.isBin4CrcOk, and
 * its payload is taken with BinUtils.extractPayload instead of the compact BIN3 extraction.
 */
package app.bin;

import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.util.bytes.ByteBuf;

import app.connection.ConnectionType;

/**
 * 蓝牙数据BIN4协议解码
 *
 */
public class ClassicBluetoothFrameDecoder extends BluetoothFrameDecoder {
    /**
     * 构造函数
     *
     * @param type {@link ConnectionType}
     */
    public ClassicBluetoothFrameDecoder(ConnectionType type, BtEquipCategory equipCategory) {
        super(type, equipCategory);
    }

    @Override
    public boolean isFrameValid(byte[] data) {
        return BinUtils.isBin4CrcOk(data);
    }

    @Override
    public byte[] extractPayload(ByteBuf frame) {
        return BinUtils.extractPayload(frame);
    }
}
