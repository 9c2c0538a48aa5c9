/*
 * Link monitor for Bluetooth links. Before each prepared connect it checks that the BluetoothBase
 * link is still connected, and it reports 196613 instead of connecting when it is not. getInstance
 * keeps the first link it was created with.
 */
package pelviren;

import app.bluetooth2.BluetoothBase;

import socket.SocketLink;

/**
 * 标准链路监控类
 */
public class PelviRenStandard extends PelviRenBase {
    public static volatile PelviRenStandard instance;

    public PelviRenStandard(SocketLink linkInstance) {
        super(linkInstance);
    }

    /**
     * 获取标准链路监控类单例
     *
     * @param linkInstance 链路实例
     * @return 返回一个类型的实例
     */
    public static PelviRenStandard getInstance(SocketLink linkInstance) {
        if (instance == null) {
            synchronized (PelviRenStandard.class) {
                if (instance == null) {
                    instance = new PelviRenStandard(linkInstance);
                }
            }
        }
        return instance;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onPrepareConnect() {
        // For links that are not BluetoothBase nothing is scheduled, and the status stays at
        // LINK_PREPARE_TO_CONNECT.
        if (linkInstance instanceof BluetoothBase) {
            BluetoothBase bluetoothBase = (BluetoothBase) linkInstance;
            if (!bluetoothBase.isConnected()) {
                notifyError(196613);
                return;
            }
            scheduleConnect();
        }
    }
}
