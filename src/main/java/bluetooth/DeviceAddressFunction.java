/*
 * Maps a Bluetooth device to its address string so it can be used where a Function is expected.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.function.Function;

/**
 * 蓝牙设备地址获取函数
 */
public final class DeviceAddressFunction implements Function<BluetoothDevice, String> {
    @Override
    public String apply(BluetoothDevice device) {
        return device.getAddress();
    }
}
