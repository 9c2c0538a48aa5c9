/*
 * Scan listener run through a MessageDispatcher built on the given Handler; subclasses handle
 * single devices, device batches and scan end.
 */
package app.bluetooth2;

import android.os.Handler;

import app.handler.MessageDispatcher;

import java.util.List;

public abstract class ScanCallback2 extends MessageDispatcher {


    public ScanCallback2(Handler handler) {
        super(handler);
    }


    public abstract void onDeviceFound(BluetoothBase.ScanResult2 scanResult2);

    public abstract void onDevicesFound(List<BluetoothBase.ScanResult2> list);

    public abstract void onScanFinished();
}
