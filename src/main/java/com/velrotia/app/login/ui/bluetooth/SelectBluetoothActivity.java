/*
 * Runs a Bluetooth device picker: it checks that the adapter is on and that location services and
 * scan permissions are in place, scans, lists found devices in sorted order, and connects to the
 * one the user taps. Found devices enter an RxJava stream that is rebuilt at every scan start. The
 * stream drops repeats, adds each new device to scannedItems, re-sorts it and hands a copy to the
 * adapter on the main thread. BluetoothStateViewModel's visible flag drives the loading animation.
 * ConnectViewModel's result ends the screen on success, or resets the list on failure. Permission
 * and settings results re-enter checkAndStartScan.
 */
package com.velrotia.app.login.ui.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import app.bluetooth.BluetoothScanItemComparator;
import app.bluetooth.BluetoothScanItemMapper;
import app.bluetooth.BluetoothStateViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.base.helper.BluetoothScanHelper;
import com.velrotia.app.base.helper.BroadcastHelper;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.base.util.phone.PhoneUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.custom.LoadingDrawable;

import app.connect.ConnectParam;

import app.login.databinding.SelectBluetoothBinding;

import app.timepicker.PermissionReasonDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.common.viewmodel.ConnectViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 选择蓝牙Activity
 */
@Router(path = "/uikit/SelectBluetoothActivity")
public class SelectBluetoothActivity extends MVVMBaseActivity<BluetoothStateViewModel, ViewDataBinding>
        implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "SelectBluetoothActivity";

    public static final int REQUEST_CODE_DEFAULT = 2;

    /**
     * Request codes for startActivityForResult and permission requests. onActivityResult routes on
     * 9, 16, 17 and 19; codes 18, 19 and 20 are also passed to permissionHelper.requestPermission.
     */
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 9;

    public static final int REQUEST_CODE_BLUETOOTH_SETTINGS = 16;

    public static final int REQUEST_CODE_LOCATION_SETTINGS = 17;

    public static final int REQUEST_CODE_LOCATION_PERMISSION = 18;

    public static final int REQUEST_CODE_BLUETOOTH_SCAN_PERMISSION = 19;

    public static final int REQUEST_CODE_BLUETOOTH_CONNECT_PERMISSION = 20;

    public SelectBluetoothBinding binding;

    public SelectBluetoothAdapter adapter;

    public PermissionHelper permissionHelper;

    public BluetoothStateReceiver bluetoothStateReceiver;

    public BluetoothScanHelper scanHelper;

    /**
     * Devices seen in the current scan, kept sorted. It is cleared in onScanStarted, so each scan
     * starts from an empty list.
     */
    public final ArrayList<BluetoothScanItem> scannedItems = new ArrayList<>();

    /**
     * Entry point of the current scan stream. It is replaced each time subscribeScanResults
     * subscribes, and is null until the first subscription.
     */
    public ObservableEmitter<BluetoothScanItem> scanItemEmitter;

    public CompositeDisposable disposables;

    public ConnectViewModel connectViewModel;

    /**
     * Kept so checkAndStartScan and the permission callbacks can dismiss the reason dialogs once
     * the system prompt is answered or retried.
     */
    public PermissionReasonDialog bluetoothScanDialog;

    public PermissionReasonDialog locationPermissionDialog;

    /**
     * Concatenates MAC and name with no separator. For example, MAC "A1" and name "Watch" give
     * "A1Watch", and a null name gives "A1null".
     */
    public static String buildItemKey(BluetoothScanItem item) throws Throwable {
        return item.getMac() + item.getName();
    }

    /**
     * A null result and any non-zero code both count as failure. On failure the toast is shown and
     * the adapter is reset so the user can pick again. On success, code 0, the activity finishes.
     */
    private void handleConnectResult(BaseResponse connectResult) {
        dismissLoading();
        if (connectResult != null && connectResult.getCode() == 0) {
            ToastUtils.show(getString(R.string.uikit_connect_succeeded));
            finish();
        } else {
            ToastUtils.show(getString(R.string.uikit_connect_failed));
            resetAdapter();
        }
    }

    /**
     * 检查并启动蓝牙扫描流程
     * 包括蓝牙状态检查、Android版本特定权限申请、定位服务检查和权限检查
     * 在Android 12及以上版本上，还会检查蓝牙相关权限
     * 如果所有检查通过，则开始扫描；否则显示相应的权限说明对话框
     */
    public void checkAndStartScan() {
        // Dismissing any reason dialogs left from a previous attempt keeps dialogs from stacking
        // when this method is re-entered from permission or settings callbacks.
        if (bluetoothScanDialog != null) {
            bluetoothScanDialog.dismiss();
        }
        if (locationPermissionDialog != null) {
            locationPermissionDialog.dismiss();
        }
        // When Bluetooth is off, the scan is left to onActivityResult after the enable or
        // permission request returns.
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
            return;
        }

        if (checkScanPermissions()) {
            startScanning();
        }
    }



    /**
     * Returns true only if every check passes. A GPS failure does not return early: it marks the
     * result false and still runs the permission checks, so a missing location permission is
     * requested in the same pass. A missing Bluetooth permission on Android 12+ returns at once
     * and skips the location check. For example, on Android 13 with GPS off and all permissions
     * granted, only the GPS dialog appears and the result is false.
     */
    public final boolean checkScanPermissions() {
        boolean locationGranted = true;
        // 检查Android 10及以上版本的定位服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PhoneUtil.isGpsAvailable(this)) {
            showGpsUnavailableDialog();
            locationGranted = false;
        }

        // 在Android 12及以上版本上，检查蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AppLogger.info(TAG, "The system version is later than 12.");
            // Both permissions must be held. If either is missing, both are requested together
            // under code 19.
            if (!permissionHelper.checkPermission(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT)) {
                AppLogger.error(TAG, "The bluetooth scan function is disabled.");
                bluetoothScanDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_blue_purpose_title),
                        Kits.getString(R.string.uikit_permission_location_purpose2));
                showDialogFragment(bluetoothScanDialog, "BLUETOOTH_SCAN");
                permissionHelper.requestPermission(REQUEST_CODE_BLUETOOTH_SCAN_PERMISSION,
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
                return false;
            }
        }

        if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppLogger.error(TAG, "The location permission is denied.");
            locationPermissionDialog = new PermissionReasonDialog(
                    getString(R.string.uikit_permission_location_purpose_title),
                    PermissionTipsUtil.getLocationPermissionDescription("live_c"));
            locationPermissionDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");
            permissionHelper.requestPermission(REQUEST_CODE_LOCATION_PERMISSION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            locationGranted = false;
        }

        return locationGranted;
    }

    /**
     * Only a change to STATE_OFF is acted on. A missing state extra defaults to 0, which is not
     * STATE_OFF, so it is ignored. The receiver hides the loading state but does not stop
     * scanHelper.
     */
    public class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                    && intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
                // 蓝牙关闭
                mViewModel.setVisible(false);
            }
        }
    }

    public void clearDeviceList() {
        adapter.submitList(null);
    }

    /**
     * Taps are ignored while Bluetooth is off. Otherwise scanning is stopped before connecting,
     * and the result arrives through handleConnectResult.
     */
    public void onDeviceClicked(BluetoothScanItem device) {
        if (isBluetoothEnabled()) {
            mViewModel.setVisible(false);
            scanHelper.stopScan();
            connectDevice(device);
        }
    }

    public void resetAdapter() {
        adapter.reset();
    }

    public SelectBluetoothAdapter createAdapter() {
        return new SelectBluetoothAdapter();
    }

    public SelectBluetoothBinding getBinding2() {
        return binding;
    }

    /**
     * Creates the helper lazily with this activity as both the weakly held host and the result
     * callback. initData replaces it unconditionally.
     */
    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        }
        return permissionHelper;
    }

    /**
     * 初始化扫描助手
     * 该方法确保扫描助手只被初始化一次，并设置其回调函数
     * 回调函数在扫描到设备、扫描完成和扫描开始时被调用
     */
    public final void initScanHelper() {
        // The null check makes repeated startScanning calls reuse one helper, so its callbacks are
        // registered once.
        if (this.scanHelper == null) {
            this.scanHelper = new BluetoothScanHelper();
            this.scanHelper.init(this, new BluetoothScanHelper.OnScanBluetoothCallback() {
                @Override
                public void onBluetoothDeviceFound(BluetoothScanItem bluetoothScanItem) {
                    // Devices found before subscribeScanResults has set an emitter are skipped.
                    if (scanItemEmitter != null) {
                        scanItemEmitter.onNext(bluetoothScanItem);
                    }
                }

                @Override
                public void onScanFinished() {
                    mViewModel.setVisible(false);
                }

                @Override
                public void onScanStarted() {
                    // A new scan clears the old results and opens a new stream. This resets the
                    // distinct filter, so devices seen in an earlier scan are listed again.
                    mViewModel.setVisible(true);
                    scannedItems.clear();
                    clearDeviceList();
                    subscribeScanResults();
                }
            });
        }
    }

    /**
     * 连接设备
     *
     * 根据蓝牙设备的详细信息，配置并初始化连接参数，然后通过连接ViewModel启动与设备的连接
     *
     * @param device 连接到的蓝牙设备，包含设备的基本信息
     */
    public final void connectDevice(@NonNull BluetoothScanItem device) {
        final String mac = device.getMac();
        final int btType = device.getBtType();
        AppLogger.debug(TAG, "initConnector btMac=" + mac + ", btType=" + btType);

        ConnectParam.Builder builder = ConnectParam.newBuilder(ConnectParam.LinkType.LINK_BT);
        builder.withAddress(mac);
        // Only btType 2 sets the boolean flag; every other value passes false.
        builder.withBtParam(new ConnectParam.BtParam(device.getName(), mac, btType == 2, device.getBtEquipCategory()));
        builder.withType("live_c");
        builder.withProtocol("bin3");
        final ConnectParam params = builder.build();
        // Completion is reported asynchronously through connectViewModel.connectResult, which
        // initObserver observes.
        connectViewModel.startConnect(params);
    }



    /**
     * 显示加载图标
     */
    public void showLoadingDrawable() {
        binding.icon.setImageDrawable(new LoadingDrawable(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_select_bluetooth;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.uikit_bluetooth_devices));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
    }

    @Override
    public void initView() {
        binding = (SelectBluetoothBinding) mDataBinding;
        adapter = new SelectBluetoothAdapter();
        bindAdapter(adapter);
        binding.bluetoothDevicesRv.setAdapter(adapter);
        // Installs the LoadingDrawable that setLoadingVisible depends on. Without it, visibility
        // changes would not animate anything.
        showLoadingDrawable();
        binding.rightLayout.setBackgroundColor(Kits.getColor(R.color.white));
        binding.statusTv.setBackgroundColor(Kits.getColor(R.color.white));
        // Clicks reach onDeviceClicked, which stops scanning and starts the connection.
        adapter.setOnItemClickListener(this::onDeviceClicked);
        binding.tv.setOnClickListener(v -> checkAndStartScan());
    }

    public void bindAdapter(@NonNull SelectBluetoothAdapter adapter) {

    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        connectViewModel = createViewModel(ConnectViewModel.class);
    }

    @Override
    public void initObserver() {
        // The null check guards against binding not yet being set by initView. The first scan
        // check runs here, after both observers are attached, so the first visibility change and
        // connect result are not missed.
        SelectBluetoothBinding tmpBinding = this.binding;
        if (tmpBinding != null) {
            tmpBinding.setViewModel(mViewModel);
        }
        mViewModel.getVisible().observe(this, this::setLoadingVisible);
        connectViewModel.connectResult.observe(this, this::handleConnectResult);
        checkAndStartScan();
    }

    /**
     * Any IllegalStateException raised while showing the dialog is only logged. Confirming opens
     * system Bluetooth settings, and the return is handled under code 16.
     */
    public void showBluetoothUnavailableDialog() {
        try {
            CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.uikit_hint_bluetooth_unavailable), getString(R.string.uikit_go_settings));
            commonDialog2.confirmListener = this::openBluetoothSettings;
            commonDialog2.show(getSupportFragmentManager(), SelectBluetoothActivity.class.getCanonicalName());
        } catch (IllegalStateException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Confirming opens location settings. On return, code 17 reruns the whole check.
     */
    public void showGpsUnavailableDialog() {
        try {
            CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.uikit_hint_gps_unavailable), getString(R.string.uikit_go_settings));
            commonDialog2.confirmListener = this::openLocationSettings;
            commonDialog2.show(getSupportFragmentManager(), SelectBluetoothActivity.class.getCanonicalName());
        } catch (IllegalStateException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Confirming asks again for fine location through the helper, under code 18.
     */
    public void showLocationPermissionDialog() {
        try {
            CommonDialog2 commonDialog2 = new CommonDialog2(getString(R.string.uikit_hint_location_permission_not_granted), getString(R.string.uikit_go_grant));
            commonDialog2.confirmListener = this::requestLocationPermission;
            commonDialog2.show(getSupportFragmentManager(), SelectBluetoothActivity.class.getCanonicalName());
        } catch (IllegalStateException e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Acts only when the icon holds a LoadingDrawable. Any other drawable is left untouched.
     */
    public void setLoadingVisible(boolean visible) {
        if (binding.icon.getDrawable() instanceof LoadingDrawable) {
            if (visible) {
                ((LoadingDrawable) binding.icon.getDrawable()).start();
            } else {
                ((LoadingDrawable) binding.icon.getDrawable()).stop();
            }
        }
    }

    /**
     * setLoading marks loading on the view model. The visible flag that animates the icon is set
     * later, by the onScanStarted callback.
     */
    public final void startScanning() {
        this.initScanHelper();
        mViewModel.setLoading(true);
        this.scanHelper.startScan();
    }

    public void stopScanning() {
        if (scanHelper != null) {
            scanHelper.stopScan();
        }
        mViewModel.setVisible(false);
    }

    /**
     * With no default adapter, meaning the device has no Bluetooth, this shows a toast on every
     * call and returns false.
     */
    public final boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtils.show(getString(R.string.uikit_hint_bluetooth_not_supported));
            return false;
        } else {
            return adapter.isEnabled();
        }
    }

    /**
     * Runs as the ObservableOnSubscribe of the scan stream. It executes on the io scheduler when
     * the stream subscribes, so the field is set shortly after subscribeScanResults returns.
     */
    public final void setScanItemEmitter(ObservableEmitter<BluetoothScanItem> emitter) throws Throwable {
        this.scanItemEmitter = emitter;
    }

    /**
     * Runs on whichever thread calls onNext, before the main-thread hop. It re-sorts the whole
     * list after each add with BluetoothScanItemComparator. The TRUE it returns only signals the
     * subscriber that something changed.
     */
    public final Boolean addScannedItem(BluetoothScanItem bluetoothScanItem) throws Throwable {
        this.scannedItems.add(bluetoothScanItem);
        this.scannedItems.sort(new BluetoothScanItemComparator());
        return Boolean.TRUE;
    }

    /**
     * Submits a new list rather than scannedItems itself, so later additions do not alter the list
     * the adapter already holds.
     */
    public final void onItemsUpdated(Boolean aBoolean) throws Throwable {
        submitDeviceList(new ArrayList<>(this.scannedItems));
    }

    /**
     * Stops the scan on a stream error. scanHelper is non-null here because the stream is only
     * created from the helper's onScanStarted callback.
     */
    public final void onScanError(Throwable throwable) throws Throwable {
        this.mViewModel.setVisible(false);
        this.scanHelper.stopScan();
    }

    public final void openBluetoothSettings() {
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_BLUETOOTH_SETTINGS);
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
    }

    public final void requestLocationPermission() {
        permissionHelper.requestPermission(REQUEST_CODE_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * On Android 12+ the enable prompt needs BLUETOOTH_CONNECT, so a missing grant asks for
     * permissions under code 20 instead. Otherwise it asks the system to turn Bluetooth on, and
     * the answer returns under code 9.
     */
    public final void requestEnableBluetooth() {
        // 在Android 12及以上版本上，检查蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !permissionHelper.checkPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            AppLogger.error(TAG, "The bluetooth connect function is disabled.");
            bluetoothScanDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_blue_purpose_title),
                    Kits.getString(R.string.uikit_permission_location_purpose2));
            bluetoothScanDialog.show(getSupportFragmentManager(), "BLUETOOTH_SCAN");
            permissionHelper.requestPermission(REQUEST_CODE_BLUETOOTH_CONNECT_PERMISSION,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);


        } else {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            this.startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH);
        }
    }

    public final void subscribeScanResults() {
        // Clearing disposes the previous scan's stream, so its emitter stops delivering before a
        // new one replaces it.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        } else {
            disposables.clear();
        }

        Disposable disposable = Observable.create(this::setScanItemEmitter)
                .distinct(new BluetoothScanItemMapper())
                .map(this::addScannedItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onItemsUpdated, this::onScanError, Functions.EMPTY_ACTION);
        disposables.add(disposable);
    }

    public void submitDeviceList(List<BluetoothScanItem> device) {
        adapter.submitList(device);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Codes 9 and 16 share logic. If Bluetooth is still off the user is pointed to
            // settings; otherwise the scan runs only when the permission checks pass.
            case REQUEST_CODE_ENABLE_BLUETOOTH:
                if (!isBluetoothEnabled()) {
                    showBluetoothUnavailableDialog();
                } else if (checkScanPermissions()) {
                    startScanning();
                }
                break;
            case REQUEST_CODE_BLUETOOTH_SETTINGS:
                if (!isBluetoothEnabled()) {
                    showBluetoothUnavailableDialog();
                } else if (checkScanPermissions()) {
                    startScanning();
                }
                break;
            // Codes 19 and 17 rerun the full check, including the Bluetooth state.
            case REQUEST_CODE_BLUETOOTH_SCAN_PERMISSION:
                checkAndStartScan();
                break;
            case REQUEST_CODE_LOCATION_SETTINGS:
                checkAndStartScan();
                break;
            default:
                AppLogger.debug(TAG, "requestCode: " + requestCode);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        registerBluetoothReceiver();
    }

    public void registerBluetoothReceiver() {
        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        BroadcastHelper.registerReceiver(this, bluetoothStateReceiver, filter);
    }

    @Override
    public Class<BluetoothStateViewModel> getDefaultVMClass() {
        return BluetoothStateViewModel.class;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that registerListener registered through BroadcastHelper. The
        // field is cleared afterwards.
        unregisterReceiver(bluetoothStateReceiver);
        bluetoothStateReceiver = null;
        if (scanHelper != null) {
            try {
                // An IllegalStateException from release is logged so teardown still reaches
                // disposing the stream.
                scanHelper.release();
            } catch (IllegalStateException exception) {
                AppLogger.error(TAG, "An exception occurred when call mBluetoothScanHelper.release()");
            }
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to the helper, which was built with this activity as callback and reports
        // through permissionGranted, permissionDenied or permissionCancel.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void permissionDenied(int requestCode, String... lackPermission) {
        AppLogger.info(TAG, "permissionDenied, requestCode: " + requestCode);
        // 用户拒绝权限后的处理
        // 显示提示信息，引导用户重新授予位置权限
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionDialog();
        }
        if (bluetoothScanDialog != null) {
            bluetoothScanDialog.dismiss();
        }
        if (locationPermissionDialog != null) {
            locationPermissionDialog.dismiss();
        }
    }

    @Override
    public void permissionCancel(int requestCode, String... lackPermission) {
        AppLogger.info(TAG, "permissionCancel, requestCode: " + requestCode);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showLocationPermissionDialog();
        }
        if (bluetoothScanDialog != null) {
            bluetoothScanDialog.dismiss();
        }
        if (locationPermissionDialog != null) {
            locationPermissionDialog.dismiss();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        AppLogger.info(TAG, "permissionGranted, requestCode: " + requestCode);
        // Reruns the full check, since one grant may still leave other permissions or GPS missing.
        checkAndStartScan();
    }

    /**
     * Lets callers use buildItemKey without declaring Throwable. Any throwable is rethrown
     * unchanged, not wrapped.
     */
    public static String buildItemKeySafe(BluetoothScanItem item) {
        try {
            return buildItemKey(item);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw rethrow(e)"; the method
        // never returns.
        throw (T) thrown;
    }
}
