/*
 * Abstract base for a Bluetooth link. It holds the target device, its address, the connection
 * state and a status callback. Scanning, sending data, listing devices and the connection check
 * are left to subclasses. Status flags reach the callback through dispatchStatus, which hands a
 * Runnable to post2 instead of calling the listener inline. onAdapterStateChanged turns the
 * adapter's on and off states into those flags.
 */
package app.bluetooth2;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.log.AppLogger;
import socket.LinkChannel;
import socket.SocketLink;

import java.lang.reflect.Method;
import java.util.Set;

public abstract class BluetoothBase implements LinkChannel, SocketLink {
    public BluetoothDevice device;
    public String address;
    /**
     * Starts as NONE; every change made through setState is logged.
     */
    public ConnectionState state = ConnectionState.NONE;

    public StatCallback callback;

    public Application application;

    /**
     * 取消配对
     */
    public static synchronized void removeBond(BluetoothDevice device) {
        try {
            // removeBond is not public API on BluetoothDevice, so it is looked up by reflection.
            // Any failure, including a missing method, is only logged, so callers cannot tell
            // whether unpairing happened.
            Method m = BluetoothDevice.class.getMethod("removeBond");
            m.invoke(device);
        } catch (Exception e) {
            AppLogger.error("BluetoothBase", "unPair error", e);
        }
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceName() {
        // Returns null when no device has been set.
        return (device == null) ? null : device.getName();
    }

    public ConnectionState getState() {
        return state;
    }

    /**
     * Does nothing when no callback is set. Otherwise onStatusChanged runs when post2 runs the
     * Runnable, not during this call.
     */
    public void dispatchStatus(StatCallback.StatFlag statFlag) {
        if (this.callback != null) {
            this.callback.post2(new Runnable() {
                @Override
                public void run() {
                    callback.onStatusChanged(statFlag);
                }
            });
        }
    }


    public abstract boolean isConnected();

    public void setCallback(StatCallback bluetoothStatCallBack) {
        this.callback = bluetoothStatCallBack;
    }

    public void setAddress(String deviceAddress) {
        this.address = deviceAddress;
    }

    public void setState(ConnectionState state) {
        // Logs the old and new state together with the line number from stack frame 3, and only
        // then stores the new state, so the log shows the value being replaced.
        AppLogger.info("", "LinkBluetooth status:" + this.state + "->" + state + " line:" + Thread.currentThread().getStackTrace()[3].getLineNumber());
        this.state = state;
    }


    public abstract void startScan();

    public abstract void stopScan();

    public abstract void requestData(int length, ScanCallback2 scanCallback2);

    public abstract Set<BluetoothDevice> getDevices();

    @Override
    public abstract int sendData(byte[] data);

    public void onAdapterStateChanged(BluetoothAdapter adapter) {
        // Only the fully off and fully on states dispatch a flag; transitional adapter states such
        // as STATE_TURNING_ON send nothing.
        if (adapter.getState() == BluetoothAdapter.STATE_OFF) {
            dispatchStatus(StatCallback.StatFlag.STAT_OFF);
        }
        if (adapter.getState() == BluetoothAdapter.STATE_ON) {
            dispatchStatus(StatCallback.StatFlag.STAT_ON);
        }
    }


    /**
     * Holds one scan hit: the device, its name, its MAC and its RSSI. toString shows only the name
     * and the RSSI.
     */
    public static class ScanResult2 {
        public BluetoothDevice device;
        public String name;
        public String mac;
        public int rssi;


        public BluetoothDevice getDevice() {
            return this.device;
        }

        public String getMac() {
            return this.mac;
        }

        public String getName() {
            return this.name;
        }

        public int getRssi() {
            return this.rssi;
        }


        public void setDevice(BluetoothDevice device) {
            this.device = device;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        @Override
        public String toString() {
            return "name: " + getName() + " rssi: " + getRssi();
        }
    }

    public enum ConnectionState {
        NONE,
        DISCOVERING,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        CLOSED;


        /**
         * Returns a new array with the constants in declaration order, the same order as values().
         */
        public static ConnectionState[] allStates() {
            return new ConnectionState[]{NONE, DISCOVERING, CONNECTING, CONNECTED, DISCONNECTED, CLOSED};
        }
    }
}
