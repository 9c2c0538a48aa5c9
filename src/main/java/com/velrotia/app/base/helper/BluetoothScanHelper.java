/*
 * Runs a timed Bluetooth search that combines a BLE scan through BluetoothLeScanner with classic
 * discovery, and forwards each device found to an OnScanBluetoothCallback as a BluetoothScanItem.
 * init must run first: it stores the context and callback, fetches the adapter and LE scanner, and
 * registers this object as the receiver for ACTION_FOUND broadcasts. BLE results arrive in
 * mScanCallback and classic results in onReceive, and both go through handleScanBt, which filters
 * by name prefix unless charger mode is set and marks the item as a charger from the
 * advertisement's manufacturer data. mIsScanning blocks overlapping scans, and an RxJava timer
 * started with each scan calls stopScan after SCAN_DURATION seconds and then reports
 * onScanFinished.
 */
package com.velrotia.app.base.helper;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.AppLogger;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 蓝牙辅助类，蓝牙扫描、通知蓝牙设备消息到上层界面
 */
@SuppressLint("MissingPermission")
public class BluetoothScanHelper extends BroadcastReceiver {
    private static final String TAG = "BluetoothScanHelper";

    /**
     * Name prefixes checked by handleScanBt while mCharger is false; a named device whose name
     * starts with none of them is dropped before reaching the callback.
     */
    private static final String LIVE_DIVICE_HCE = "HCE";
    private static final String LIVE_DEVICE_ETP = "ETP";
    private static final String LIVE_DIVICE_DEF = "DEF";
    private static final String LIVE_DIVICE_SMU = "SMU";

    /**
     * 标识是否扫描充电模块，为false时只上报名称以SMU、ETP、HCE、DEF开头的设备
     */
    private boolean mCharger = false;

    /**
     * 总时长15 s
     */
    private static final int SCAN_DURATION = 15;

    /**
     * Adapter obtained in init; it is null before a successful init and after release, and
     * startScan and stopScan skip their adapter work while it is null.
     */
    private BluetoothAdapter mBtAdapter;

    /**
     * getBluetoothLeScanner may return null when Bluetooth is off, and both start methods then
     * return without scanning or arming the timer.
     */
    private BluetoothLeScanner mBtScanner;

    /**
     * ble scan callback
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        // Extracts the device, RSSI and raw advertisement bytes, which stay null when the result
        // has no ScanRecord, and hands them to handleScanBt, the same path classic discovery
        // results take.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            AppLogger.debug(TAG, "Scan Result BLE ");
            super.onScanResult(callbackType, result);
            if (result != null) {
                BluetoothDevice device = result.getDevice();
                int rssi = result.getRssi();
                ScanRecord scanRecord = result.getScanRecord();
                byte[] scanRecordBytes = null;
                if (scanRecord != null) {
                    scanRecordBytes = scanRecord.getBytes();
                }

                handleScanBt(device, scanRecordBytes, rssi);
                AppLogger.debug(TAG, "BLE device: " + AppLogger.maskSensitive(device.getName()));
            }
        }

        // Batched results are only logged, not forwarded; neither start method sets a non-zero
        // report delay, so results are expected through onScanResult instead.
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            AppLogger.info(TAG, "onBatchScanResults: ");
        }

        // Only logs; the scanning flag is left set here, so a new scan can start only after
        // stopScan runs, either from the timer or from a caller.
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            AppLogger.error(TAG, "onScanFailed: ");
        }
    };
    /**
     * True from a successful start call until stopScan; volatile so a write made on one thread is
     * seen by the others that call isScanning, startScan or stopScan.
     */
    private volatile boolean mIsScanning;
    private OnScanBluetoothCallback mScanBluetoothCallback;
    private Context mContext;
    /**
     * Handle of the pending stop timer, stored by the observer's onSubscribe so that stopScan and
     * a later timerToStop can cancel it.
     */
    private Disposable mTimerLogDisposable;

    /**
     * Bluetooth helper init
     *
     * @param context 上下文
     * @param callback 回调
     * @return 是否初始化成功
     */
    public boolean init(@NonNull Context context, OnScanBluetoothCallback callback) {
        // The callback is stored before any early return, so it is set even when init returns
        // false; the context is kept for registering and unregistering the receiver.
        mContext = context;
        mScanBluetoothCallback = callback;
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (btManager == null) {
            return false;
        }

        mBtAdapter = btManager.getAdapter();
        if (mBtAdapter == null) {
            return false;
        }
        mBtScanner = mBtAdapter.getBluetoothLeScanner();
        // The receiver is registered only after an adapter was found, so a false return means
        // nothing was registered.
        registerLocalBroadcastReceiver();
        return true;
    }

    /**
     * 是否正在扫描
     *
     * @return 正在扫描返回true
     */
    public boolean isScanning() {
        return mIsScanning;
    }

    /**
     * Handles results of the classic discovery that startScan starts; no scan record is passed on,
     * so readDeviceCustomType returns 0 and these devices are always categorised as OTHERS.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // 当扫描到的设备是低功耗设备时，return
            if (device.getType() == BluetoothDevice.DEVICE_TYPE_LE) {
                // LE-only devices already reach handleScanBt through mScanCallback, so handling
                // them here as well would report the same device twice.
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null) {
                short rssi = extras.getShort(BluetoothDevice.EXTRA_RSSI);
                AppLogger.debug(TAG, "Scan Result Classic ");
                handleScanBt(device, null, rssi);
                AppLogger.debug(TAG, "classic device: " + AppLogger.maskSensitive(device.getName()));
            }
        }
    }

    /**
     * 释放加载的资源
     */
    public void release() {
        // stopScan runs while the scanner, adapter and disposable are still set, so the scan and
        // the timer are really cancelled; unregistering also needs mContext and mBtAdapter, hence
        // both come before the fields are cleared.
        stopScan();
        unRegisterLocalBroadcastReceiver();
        mContext = null;
        mScanBluetoothCallback = null;
        mIsScanning = false;
        mBtScanner = null;
        mBtAdapter = null;
        mTimerLogDisposable = null;
    }

    /**
     * 设置开关
     *
     * @param charger true 查充电模块
     */
    public void setCharger(boolean charger) {
        // handleScanBt reads the flag for each device, so a change takes effect on the next
        // result, even during a running scan.
        this.mCharger = charger;
    }

    /**
     * start scan
     */
    public void startScan() {
        AppLogger.info(TAG, "startScan, scan allDevice.");
        // A second call during a scan is ignored, so the running 15-second timer is not restarted.
        if (this.mIsScanning) {
            return;
        }
        if (this.mBtScanner != null && this.mBtAdapter != null) {
            // Low-latency mode with all matches and sticky matching reports advertisements
            // quickly, and the null filter list passed to startScan lets every nearby LE device
            // through.
            ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
            scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
            // Report delay 0 keeps results arriving one at a time; it is set only when the adapter
            // supports offloaded batching.
            if (this.mBtAdapter.isOffloadedScanBatchingSupported()) {
                scanSettingsBuilder.setReportDelay(0);
            }
            ScanSettings scanSettings = scanSettingsBuilder.build();

            this.mBtScanner.startScan(null, scanSettings, this.mScanCallback);
            // Classic discovery runs alongside the LE scan, and its results reach onReceive
            // through the ACTION_FOUND registration made in init.
            this.mBtAdapter.startDiscovery();
            // The flag is set before onScanStarted, so a callback that checks isScanning already
            // sees true.
            this.mIsScanning = true;
            if (this.mScanBluetoothCallback != null) {
                this.mScanBluetoothCallback.onScanStarted();
            }
            // Each start arms a timer that ends the scan after SCAN_DURATION seconds even if no
            // caller invokes stopScan.
            this.timerToStop();
        }
    }

    /**
     * 按设备地址扫描低功耗设备
     *
     * @param uuid 设备地址
     */
    public void startScanUuid(String uuid) {
        AppLogger.info(TAG, "startScanUuid, scan low energy device.");
        if (this.mIsScanning) {
            return;
        }
        // Only the scanner is checked because this path starts no classic discovery and so never
        // uses the adapter.
        if (this.mBtScanner == null) {
            return;
        }
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY);
        scanSettingsBuilder.setReportDelay(0);

        ScanSettings scanSettings = scanSettingsBuilder.build();

        ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();
        // The value goes into ScanFilter.setDeviceAddress, which throws IllegalArgumentException
        // unless it is a valid upper-case, colon-separated Bluetooth address.
        scanFilterBuilder.setDeviceAddress(uuid);

        ScanFilter scanFilter = scanFilterBuilder.build();
        List<ScanFilter> scanFilters = Collections.singletonList(scanFilter);
        // Only the LE scan starts here; without startDiscovery this search produces no classic
        // results for onReceive.
        this.mBtScanner.startScan(scanFilters, scanSettings, this.mScanCallback);
        this.mIsScanning = true;
        if (this.mScanBluetoothCallback != null) {
            this.mScanBluetoothCallback.onScanStarted();
        }
        this.timerToStop();
    }

    /**
     * stop scan
     */
    public void stopScan() {
        // The LE scan, classic discovery and pending timer are released only while a scan is
        // marked running, but the flag is cleared in every case.
        AppLogger.info(TAG, "timerToStop stopScan");
        if (this.mIsScanning) {
            // BluetoothLeScanner throws IllegalStateException when Bluetooth is off; catching it
            // lets the flag still be reset below.
            try {
                if (this.mBtScanner != null) {
                    this.mBtScanner.stopScan(this.mScanCallback);
                }
                if (this.mBtAdapter != null) {
                    this.mBtAdapter.cancelDiscovery();
                }
                // Disposing here matters when a caller stops early: otherwise the timer would
                // still fire later and report onScanFinished for a scan that had already ended.
                if (this.mTimerLogDisposable != null) {
                    this.mTimerLogDisposable.dispose();
                }
            } catch (IllegalStateException ex) {
                AppLogger.error(TAG, "stopScan exception: " + ex.getMessage());
            }
        }
        this.mIsScanning = false;
    }

    /**
     * Shared path for LE and classic results: drops null devices, applies the name-prefix check,
     * builds a BluetoothScanItem from address, name, type, bond state and RSSI, sets its category
     * from the advertisement data and hands it to the callback.
     */
    private void handleScanBt(BluetoothDevice device, byte[] scanRecordBytes, int rssi) {
        if (device == null) {
            AppLogger.error(TAG, "handleScanBt: the scan result device is null.");
            return;
        }
        String mac = device.getAddress();
        String ssid = device.getName();
        int bondState = device.getBondState();
        int type = device.getType();

        AppLogger.debug(TAG, "scan type is limit charger: " + mCharger);
        // The prefix check runs only when mCharger is false and the name is non-empty, so unnamed
        // devices are never dropped by it; the four negated startsWith results are combined by
        // CodexUtils.multiAndLogical, and a true result ends handling of this device.
        if (!this.mCharger && !TextUtils.isEmpty(ssid)) {
            if (CodexUtils.multiAndLogical(!ssid.startsWith(LIVE_DIVICE_SMU), !ssid.startsWith(LIVE_DEVICE_ETP),
                    !ssid.startsWith(LIVE_DIVICE_HCE), !ssid.startsWith(LIVE_DIVICE_DEF))) {
                AppLogger.error(TAG, "ssid must be start with smu|hce|etp|def.");
                return;
            }
        }
        BluetoothScanItem scanItem = new BluetoothScanItem(mac, ssid);
        scanItem.setBtType(type);
        scanItem.setBondState(bondState);
        scanItem.setSignalStrengthByRssi(rssi);
        scanItem.setRssi(rssi);
        // A missing scan record, as for every classic result, yields 0 here.
        int digType = readDeviceCustomType(scanRecordBytes);
        AppLogger.debug(TAG, "Device data type: " + digType + ", ssid: " + AppLogger.maskSensitive(device.getName()));

        // 根据厂家自定义数据判断是否为充电模块
        if (digType == 0x01) {
            // Only a value of exactly 0x01 gives CHARGER; every other value, including 0 when no
            // qualifying field exists, gives OTHERS.
            scanItem.setBtEquipCategory(BtEquipCategory.CHARGER);
        } else {
            scanItem.setBtEquipCategory(BtEquipCategory.OTHERS);
        }
        if (this.mScanBluetoothCallback != null) {
            this.mScanBluetoothCallback.onBluetoothDeviceFound(scanItem);
        }
    }

    /**
     * Walks the advertisement as length-prefixed AD structures, each a length byte followed by a
     * type byte and length-1 data bytes, and returns the data byte of the first structure of type
     * 255 whose length is exactly 2, or 0 when there is none.
     */
    private int readDeviceCustomType(byte[] scanRecordBytes) {
        AppLogger.debug(TAG, "read device custom type.");
        int digType = 0;
        if (scanRecordBytes == null || scanRecordBytes.length == 0) {
            return digType;
        }

        int nCount = 0;
        int nFlag = 0;
        int nFlagIndex = 0;
        int scanRecordBytesLength = scanRecordBytes.length;
        while (nCount < scanRecordBytes.length) {
            int dataLen = scanRecordBytes[nCount];

            // Stops at a zero length, as in the zero padding after the last structure, at a
            // negative one, since Java bytes above 0x7F read as negative, or when the structure
            // would run past the array end.
            if (dataLen <= 0 || scanRecordBytesLength < (nCount + dataLen + 1)) {
                break;
            }

            nFlag = nCount + 1;
            int dataType = ByteUtil.bytesToIntString(new byte[]{scanRecordBytes[nFlag]});
            // Only a two-byte structure, type plus one data byte, qualifies; longer manufacturer
            // data is skipped and the walk continues.
            if (dataType == 255 && dataLen == 2) {
                nFlagIndex = nCount + 2;
                digType = ByteUtil.bytesToIntString(new byte[]{scanRecordBytes[nFlagIndex]});
                break;
            }
            // Moves past the length byte and its dataLen bytes; for 02 01 06 02 FF 01, nCount goes
            // from 0 to 3, then the second structure has type 255 and length 2, so 0x01 is
            // returned.
            nCount += dataLen + 1;
        }
        return digType;
    }

    /**
     * Only ACTION_FOUND is registered, feeding classic discovery results into onReceive.
     */
    private void registerLocalBroadcastReceiver() {
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        BroadcastHelper.registerReceiver(mContext, this, foundFilter);
    }

    /**
     * Any earlier timer is disposed first so that only one stop timer is pending; the new one
     * fires once on the main thread, calls stopScan and then onScanFinished.
     */
    private void timerToStop() {
        if (this.mTimerLogDisposable != null && !this.mTimerLogDisposable.isDisposed()) {
            this.mTimerLogDisposable.dispose();
        }

        // 扫描时长检测
        Observable.timer(SCAN_DURATION, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Stored at subscription, before the timer can fire, so stopScan can
                        // cancel it at any point.
                        mTimerLogDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        AppLogger.info(TAG, "timerToStop Scan Finish: ");
                        // stopScan runs before onScanFinished, so isScanning already returns false
                        // inside that callback.
                        stopScan();
                        if (mScanBluetoothCallback != null) {
                            mScanBluetoothCallback.onScanFinished();
                        }
                    }
                });
    }

    /**
     * Matches the registration made in init, which happens only once an adapter exists; after
     * release mContext is null, so a second release skips unregistering.
     */
    private void unRegisterLocalBroadcastReceiver() {
        if (mContext != null && mBtAdapter != null) {
            mContext.unregisterReceiver(this);
        }
    }

    /**
     * publish callback scan Ble Bluetooth devices
     */
    public interface OnScanBluetoothCallback {
        /**
         * 蓝牙开始扫描
         */
        default void onScanStarted() {
        }

        /**
         * 查询到指定蓝牙
         *
         * @param scanItem device
         */
        default void onBluetoothDeviceFound(BluetoothScanItem scanItem) {
        }

        /**
         * 结束扫描
         */
        default void onScanFinished() {
        }
    }
}
