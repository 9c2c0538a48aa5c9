/*
 * Maps a BluetoothManager to the value of getConnectedDeviceName, so a stream or Optional chain
 * can pull that name out.
 */
package app.login.adapter;

import com.velrotia.app.login.util.BluetoothManager;

import java.util.function.Function;

public final class BluetoothManagerFunction implements Function {
    public BluetoothManagerFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((BluetoothManager) obj).getConnectedDeviceName();
    }
}
