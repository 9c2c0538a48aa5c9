/*
 * Runs a code-scanning screen built on the HMS Scan Kit RemoteView and returns the first decoded
 * value to the caller as the activity result. onCreate builds the RemoteView inside a centred
 * square frame and registers onScanResult, and the activity's lifecycle callbacks are forwarded to
 * the current RemoteView. Codes can also be read from a picked image: choosePhoto checks or
 * requests storage permission, openImagePicker launches a picker, and onActivityResult decodes the
 * returned bitmap into the same onScanResult path. The reason dialogs share the dialogFragment
 * field. restartScanOnResume lets the scanner be rebuilt when camera permission is granted while
 * the screen is in the background.
 */
package com.velrotia.app.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.drawable.scan.ScanDrawable;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import app.timepicker.PermissionReasonDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Optional;

import app.log.AppLogger;

/**
 * ScanActivity
 *
 **/
@Router(path = "/scan/ScanActivity")
public class ScanActivity extends BaseActivity implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "ScanActivity";

    /**
     * Request codes: 20 tags the storage permission request and 100 the image picker result; any
     * other permission code is treated as the camera request when it is denied.
     */
    public static final int REQUEST_STORAGE_PERMISSION = 20;

    public static final int REQUEST_PICK_PHOTO = 100;

    private static final String CONSTANT_LAUNCHER = "iSitePower-M";

    /**
     * 绑定的ScanView控件
     */
    public RemoteView remoteView;

    /**
     * Holds whichever reason dialog was shown last, camera or storage, so dismissPermissionDialog
     * closes only that one.
     */
    public PermissionReasonDialog dialogFragment;

    public ViewGroup container;

    public PermissionHelper permissionHelper;

    /**
     * 标识是否暂停了扫码用于恢复的标识
     */
    public boolean restartScanOnResume;

    /**
     * Stays null when the frame image is not a ScanDrawable; onResume and onStop check for that
     * before starting or stopping it.
     */
    public ScanDrawable scanDrawable;

    @Override
    public void initView() {
        ImageView drawableView = findViewById(R.id.ivFrame);
        Drawable drawable = drawableView.getDrawable();
        if (drawable instanceof ScanDrawable) {
            scanDrawable = (ScanDrawable) drawable;
        }
        // This method only shows the reason dialog; it does not request the permission itself.
        if (!hasCameraPermission()) {
            // 展示相机权限申请原因弹窗
            dialogFragment = new PermissionReasonDialog(
                    getString(R.string.uikit_permission_camera_purpose_title), getCameraPurpose());
            dialogFragment.show(getSupportFragmentManager(), "CAMERA");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = "
                + resultCode + " data = " + data);
        // Only a successful pick that returns data is decoded; cancelled picks and other request
        // codes are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_PICK_PHOTO) {
                try {
                    Bitmap bitmap = MediaStore.Images.Media
                            .getBitmap(this.getContentResolver(), data.getData());
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                            .setPhotoMode(true)
                            .create();
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                    // A decoded code takes the same path as a live scan, which also closes the
                    // screen; when nothing decodes, the failure is only logged and the screen
                    // stays open.
                    if (hmsScans != null && hmsScans.length > 0) {
                        onScanResult(hmsScans);
                    } else {
                        onPhotoAnalyzeFailed();
                    }
                } catch (IOException e) {
                    AppLogger.error(TAG, IOExceptionMessageUtils
                            .appendMessage(e, new StringBuilder("onActivityResult")));
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // container must be found before startScan, because initRemoteView adds the scanner view
        // to it.
        container = findViewById(R.id.container);
        setupWindow();
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        startScan(savedInstanceState);
        // The callback is registered after startScan because startScan creates the RemoteView it
        // is set on.
        registerScanCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dismissPermissionDialog();
        AppLogger.info(TAG, "onRequestPermissionsResult code" + requestCode);
        // Only the first grant result is inspected; an empty array skips both branches, so nothing
        // further happens.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AppLogger.info(TAG, "onRequestPermissionsResult failed:" + grantResults[0]);
            if (requestCode == REQUEST_STORAGE_PERMISSION) {
                showStorageDeniedDialog();
            } else {
                showCameraPermissionDenied();
            }
            return;
        }
        // A granted storage request continues straight into the image picker that choosePhoto was
        // trying to open.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0) {
            AppLogger.info(TAG, "onRequestPermissionsResult storage granted");
            openImagePicker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        if (scanDrawable != null) {
            scanDrawable.start();
        }
        // 离开页面时无相机权限、返回时已授权，则重建扫码界面
        if (restartScanOnResume && hasCameraPermission()) {
            remoteView.onPause();
            remoteView.onStop();
            remoteView.onDestroy();
            startScan(null);
            remoteView.onStart();
            remoteView.onResume();
            registerScanCallback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
        // This runs on every stop, so the flag reflects the permission at the moment the screen
        // was left; onResume rebuilds only when the permission was missing then and is present
        // now.
        restartScanOnResume = !hasCameraPermission();
        if (scanDrawable != null) {
            scanDrawable.stop();
        }
    }

    @Override
    public void permissionCancel(int index, String... permission) {
        // The three PermissionHelper callbacks only close the reason dialog; permission results
        // are acted on in onRequestPermissionsResult.
        dismissPermissionDialog();
    }

    @Override
    public void permissionDenied(int index, String... permission) {
        dismissPermissionDialog();
    }

    @Override
    public void permissionGranted(int index) {
        dismissPermissionDialog();
    }

    public void initRemoteView(Rect scanFrame, int scanType, Bundle savedInstanceState) {
        // Continuous scanning is off, so the view reports a single result, and the bounding box
        // limits recognition to the frame computed in startScan.
        RemoteView.Builder remoteViewBuilder = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(scanFrame)
                .setContinuouslyScan(false)
                .setFormat(scanType);
        remoteView = remoteViewBuilder.build();
        remoteView.onCreate(savedInstanceState);
        // 将扫码预览视图添加到容器中
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(remoteView, layoutParams);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // The flash icon is looked up once and captured, so the click handler always updates that
        // same ImageView.
        ImageView flashlight = findViewById(R.id.ivFlash);
        findViewById(R.id.textBack).setOnClickListener(this::onBackClick);
        findViewById(R.id.ivFlash).setOnClickListener(v -> toggleFlashlight(flashlight, v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    public final void dismissPermissionDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    public void onScanResult(HmsScan[] results) {
        if (results != null && results.length > 0 && results[0] != null
                && !TextUtils.isEmpty(results[0].getOriginalValue())) {
            Intent intent = getIntent();
            intent.putExtra("scan_result", results[0].getOriginalValue());
            setResult(RESULT_OK, intent);
        }
        onBackPressed();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void toggleFlashlight(ImageView flashlight, View view) {
        remoteView.switchLight();
        // The icon follows the light state that is read back after switching, not an assumed
        // toggle.
        if (remoteView.getLightStatus()) {
            flashlight.setImageResource(R.drawable.scan_light_on_icon);
        } else {
            flashlight.setImageResource(R.drawable.scan_light_off_icon);
        }
    }

    public static String parseDeviceName(Intent intent) {
        return getDeviceName(intent);
    }

    public static String getDeviceName(Intent intent) {
        // Returns null when the extra is absent; showStoragePermissionDialog turns that into an
        // empty string through Optional.
        return intent.getStringExtra("deviceName");
    }

    public final void setupWindow() {
        Window window = getWindow();
        // Together with the transparent status bar, the fullscreen layout flags let the content
        // draw behind the status bar while the layout stays stable.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * 相机权限申请原因文案，按应用区分
     *
     * @return 不同应用申请相机权限原因化文案
     */
    public String getCameraPurpose() {
        String defaultCameraPurpose = getString(R.string.uikit_permission_camera_purpose2);
        String produceApp = "net_eco";
        String cameraPurpose = PermissionTipsUtil.getCameraPermissionDescription(produceApp);
        // Only the package com.velrotia.app gets the description for "net_eco"; every other
        // package gets the default text.
        return ContextUtils.isTargetApp("com.velrotia.app") ? cameraPurpose : defaultCameraPurpose;
    }

    public void choosePhoto(View view) {
        AppLogger.info(TAG, "choosePhoto");
        String permission;
        // API 33 and later use the image-specific media permission instead of the general storage
        // read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (hasPermission(permission)) {
            openImagePicker();
        } else {
            AppLogger.info(TAG, "choosePhoto requestPermission");
            // The reason dialog is shown right after the request is made, and
            // onRequestPermissionsResult dismisses it.
            permissionHelper.requestPermission(REQUEST_STORAGE_PERMISSION, permission);
            showStoragePermissionDialog();
        }
    }

    public final boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void showStoragePermissionDialog() {
        // A missing intent or deviceName extra yields an empty string, which selects the
        // description that PermissionTipsUtil gives for mAppId.
        String content = Optional.ofNullable(getIntent()).map(ScanActivity::getDeviceName).orElse("");
        String authReason;
        if (CONSTANT_LAUNCHER.equals(content)) {
            authReason = getString(R.string.uikit_permission_rw_purpose9);
        } else {
            authReason = PermissionTipsUtil.getStoragePermissionDescription(mAppId);
        }
        dialogFragment =
                new PermissionReasonDialog(getString(R.string.scan_permission_storage_title), authReason);
        dialogFragment.show(getSupportFragmentManager(), TAG);
    }

    public void showCameraPermissionDenied() {
        CommonDialog2 midCommonDialog = new CommonDialog2(getString(R.string.scan_no_camera_permission));
        // Confirming finishes the scan screen and opens the app's settings page, where the camera
        // permission can be granted.
        midCommonDialog.confirmListener = this::exitToAppSettings;
        midCommonDialog.cancelListener = this::dismissLoading;
        showDialogFragment(midCommonDialog, getClass().getSimpleName());
    }

    public void showStorageDeniedDialog() {
        CommonDialog2 midCommonDialog = new CommonDialog2(getString(R.string.scan_no_external_storage_permission));
        // Unlike the camera case, confirming here keeps the scan screen open while settings are
        // shown.
        midCommonDialog.confirmListener = this::openAppSettings;
        midCommonDialog.cancelListener = this::dismissLoading;
        showDialogFragment(midCommonDialog, "choosePhotoPermissionDialog");
    }

    public void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 打开权限设置页面
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI targets this app's own details page in system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public final void exitToAppSettings() {
        finish();
        openAppSettings();
    }

    public void openImagePicker() {
        AppLogger.info(TAG, "goToPickImagePage");
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // The picked image comes back to onActivityResult under REQUEST_PICK_PHOTO.
        startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public void onPhotoAnalyzeFailed() {
        AppLogger.error(TAG, "analyze choose photo failed");
    }

    /**
     * The scan format comes from the key_scan_type extra and falls back to 8191 when the extra is
     * absent; rebuilds from onResume pass a null savedInstanceState.
     */
    public final void startScan(Bundle savedInstanceState) {
        // 获取扫描类型
        int scanType = getIntent().getIntExtra("key_scan_type", 8191);

        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // The frame is a 300 dp square centred on the screen. Example: a density of 3.0 gives
        // scanSize 900 px, so on a 1080 x 2340 screen left = 540 - 450 = 90, right = 990, top =
        // 1170 - 450 = 720 and bottom = 1620.
        int scanSize = (int) (300 * density);
        rect.left = screenWidth / 2 - scanSize / 2;
        rect.right = screenWidth / 2 + scanSize / 2;
        rect.top = screenHeight / 2 - scanSize / 2;
        rect.bottom = screenHeight / 2 + scanSize / 2;
        initRemoteView(rect, scanType, savedInstanceState);
    }

    public final void registerScanCallback() {
        // Each new RemoteView needs this call, so it runs after every startScan.
        remoteView.setOnResultCallback(ScanActivity.this::onScanResult);
    }
}
