/*
 * Shows a full-screen camera scan view that decodes codes inside a centered 300dp square and hands
 * the first decoded text back to the caller as the "scan_result" extra with RESULT_OK. onCreate
 * builds the RemoteView, registers the result callback, binds the ScanBean taken from the intent,
 * and shows a camera permission dialog when permission is denied. The activity's onStart,
 * onResume, onPause, onStop and onDestroy are each forwarded to the RemoteView. scanTipScheduled
 * keeps the tip runnable from being posted more than once. cameraRestartPending is set in onStop
 * when permission is missing and makes onResume rebuild the scan view once permission exists.
 */
package com.velrotia.app.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.scan.binding.ActivityScanV2Binding;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Result;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.ScanBean;
import com.velrotia.app.uikit.util.PermissionPurposeDialogUtil;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.drawable.scan.ScanDrawable;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import app.timepicker.PermissionReasonDialog;

import app.startup.IntentExtrasMapper;
import app.startup.OptionalBundleUtil;

import app.scan.config.ScanTipUrlExtractor;
import app.scan.config.ScanV2Launcher;
import app.scan.config.ScanV2ResultMapper;

import java.util.Optional;

/**
 * 扫码页面
 */
@Router(path = "/scan/ScanActivityV2")
public class ScanActivityV2 extends BaseDataBindingActivity<ActivityScanV2Binding> {
    // 扫码超时时间
    public static final int SCAN_TIMEOUT_MS = 10000;
    /**
     * initScanView replaces this instance each time it runs, so the result callback must be
     * registered again on the new one, as onResume does after a rebuild.
     */
    public RemoteView scanView;
    /**
     * Created lazily by startInvalidCodeTimer and null until then, which is why
     * cancelInvalidCodeTimer checks it before removing callbacks.
     */
    public Runnable invalidCodeRunnable;
    /**
     * Posted 5 seconds after camera permission is confirmed, and removed on every scan callback
     * and in onStop.
     */
    public Runnable scanTipRunnable;
    public ScanDrawable scanDrawable;
    /**
     * Set when the app settings screen is opened, so the next onResume dismisses the purpose
     * dialog even if permission is still missing.
     */
    public boolean returnedFromSettings;
    /**
     * Recomputed in every onStop as "camera permission missing"; onResume rebuilds the scan view
     * when it is true and permission has since been granted.
     */
    public boolean cameraRestartPending;
    /**
     * Never reset to false, so the tip runnable is posted at most once for each activity instance.
     */
    public boolean scanTipScheduled;
    /**
     * 动态权限说明弹框
     */
    public PermissionReasonDialog permissionDialog;

    /**
     * 提示请移动摄像头
     */
    public static void showMoveCameraToast() {
        Kits.showToast(Kits.getString(R.string.scan_message_please_move_your_camera));
    }

    /**
     * 提示请移动摄像头
     */
    public static void moveCameraPrompt() {
        showMoveCameraToast();
    }

    /**
     * 获取Intent携带的ScanBean
     *
     * @param intent Intent
     * @return ScanBean
     */
    public static ScanBean getScanBean(Intent intent) {
        return parseScanBean(intent);
    }

    public static ScanBean parseScanBean(Intent intent) {
        // Reads the JSON string under "PARAM_KEY" and converts it to a ScanBean through JsonUtil;
        // the intent itself must not be null.
        return JsonUtil.jsonToObject(ScanBean.class, intent.getStringExtra("PARAM_KEY"));
    }

    public final void initScanView(Bundle savedInstanceState) {
        // 8191 is used as the format value when the intent has no "key_scan_type" extra.
        int scanType = getIntent().getIntExtra("key_scan_type", 8191);
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Rect rect = new Rect();
        // Half the side of a 300dp square in pixels. For example, density 3.0 gives a 900 px side
        // and 450 here, so on a 1080x2340 screen the box spans left 90, right 990, top 720, bottom
        // 1620.
        int size2 = (int) (300.0f * density) / 2;
        rect.left = width / 2 - size2;
        rect.right = width / 2 + size2;
        rect.top = height / 2 - size2;
        rect.bottom = height / 2 + size2;
        // Continuous scanning keeps decoding frames; onScanResult pauses it after the first
        // non-empty result and resumeScan restarts it.
        scanView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(true)
                .setFormat(scanType).build();
        // The view must receive the saved state before it is attached and driven through onStart
        // and onResume.
        scanView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mDataBinding.container.addView(scanView, params);
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        // The flag is needed to start the settings screen in a new task. The flag set after
        // startActivity lets the next onResume recognise the return.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
        returnedFromSettings = true;
    }

    public final void onScanResult(HmsScan[] scans) {
        // Any callback, even an empty one, cancels the pending tip, so the tip will not show after
        // a scan attempt has produced a callback.
        scanView.removeCallbacks(scanTipRunnable);
        // A null or empty array, a null first entry or empty text is ignored and scanning
        // continues. When several codes arrive, only the first is used.
        if (scans == null || scans.length <= 0 || scans[0] == null || TextUtils.isEmpty(scans[0].getOriginalValue())) {
            return;
        }
        // Pausing before returning stops further callbacks from delivering a second result while
        // the activity closes.
        scanView.pauseContinuouslyScan();
        returnScanResult(scans[0].getOriginalValue());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onLightClicked(View view) {
        scanView.switchLight();
        // The binding gets the light status read back after switching, not an assumed toggled
        // value.
        mDataBinding.setFlashOn(scanView.getLightStatus());
    }

    private void onManualInputClicked(View view) {
        // Needs a non-null ScanBean on the binding, and onCreate can bind null when the intent
        // mapping gives nothing.
        RouterUtils.startActivity(mDataBinding.getScanBean().getManualRouteUrl());
    }

    private void onHelpClicked(View view) {
        // The help fragment is resolved by route and delivered later through the callback.
        RouterUtils.getFragment("/ChargeOne/ScanHelpFragment", router -> showHelpFragment(router));
    }

    public final void showHelpFragment(Result router) {
        Fragment fragment = router.getFragment();
        // The dialog is shown only when the route resolves to a BaseDialogFragment2; otherwise the
        // click has no effect.
        if (fragment instanceof BaseDialogFragment2) {
            showDialogFragment((BaseDialogFragment2) fragment, "SCAN_TIP");
        }
    }

    public final void showInvalidCodeToast() {
        ToastUtils.show(R.string.scan_invalid_code);
        // Posting itself again makes the toast repeat every SCAN_TIMEOUT_MS (10 s) until
        // cancelInvalidCodeTimer removes it.
        mDataBinding.container.postDelayed(invalidCodeRunnable, SCAN_TIMEOUT_MS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_v2;
    }

    @Override
    public void initView() {
        super.initView();
        Drawable frameDrawable = mDataBinding.ivFrame.getDrawable();
        // scanDrawable stays null for any other drawable type, and the start and stop calls in
        // onResume and onStop are then skipped.
        if (frameDrawable instanceof ScanDrawable) {
            scanDrawable = (ScanDrawable) frameDrawable;
        }
    }

    @Override
    public void initWindow() {
        super.initWindow();
        getTheme().applyStyle(R.style.SkinAppTheme_Ux2_SystemBarTransparent, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scan view must exist before its callback is registered and before onStart forwards
        // lifecycle calls to it.
        initScanView(savedInstanceState);
        registerResultCallback();
        // 初始化Binding的ScanBean
        ScanBean scanBean = Optional.ofNullable(getIntent()).map(new ScanV2ResultMapper()).orElse(null);
        if ("charge_one".equalsIgnoreCase(getAppId()) && scanBean != null) {
            // 充电快修添加扫码
            scanBean.setManualText(getString(R.string.scan_manually_input_sn));
        }
        mDataBinding.setScanBean(scanBean);
        // init ib_tip VISIBLE/GONE
        String tipUrl = Optional.ofNullable(scanBean).map(new ScanTipUrlExtractor()).orElse("");
        // A null bean gives an empty URL here, so the help button is hidden.
        mDataBinding.ibTip.setVisibility(Kits.isEmptySting(tipUrl) ? View.GONE : View.VISIBLE);
        scanTipRunnable = new ScanV2Launcher();

        // 没有权限则弹窗提示
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // The package "com.velrotia.app" gets a PermissionReasonDialog, which is stored so
            // onRequestPermissionsResult can dismiss it. Other apps use the shared purpose dialog.
            if (ContextUtils.isTargetApp("com.velrotia.app")) {
                permissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_camera_purpose_title),
                        PermissionTipsUtil.getCameraPermissionDescription("net_eco"));
                permissionDialog.show(getSupportFragmentManager(), "READ_EXTERNAL_STORAGE");
            } else {
                PermissionPurposeDialogUtil.showCameraPermissionDialog(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scanView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanView.onPause();
        // Stops the repeating invalid-code toast while the activity is in the background; only
        // startInvalidCodeTimer starts it again.
        cancelInvalidCodeTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The reason dialog is dismissed whatever the outcome of the request.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        // Only the first grant result is checked. An empty result array falls into the else
        // branch, the same as a grant.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = Kits.getString(R.string.scan_no_camera_permission);
            // Confirming opens app settings, which also sets returnedFromSettings; the base
            // listener finishes the activity.
            builder.confirmListener = this::openAppSettings;
            builder.baseListener = this::finish;
            builder.buildMsgDialog().show(getSupportFragmentManager(), getClass().getSimpleName());
        } else {
            PermissionPurposeDialogUtil.dismissPermissionDialog(this);
            if (scanView != null && !scanTipScheduled) {
                scanView.postDelayed(scanTipRunnable, 5000);
                scanTipScheduled = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here means only the first resume after visiting settings dismisses the
        // dialog when permission is still missing.
        if (hasCameraPermission() || returnedFromSettings) {
            PermissionPurposeDialogUtil.dismissPermissionDialog(this);
            returnedFromSettings = false;
        }

        scanView.onResume();
        if (hasCameraPermission() && !scanTipScheduled) {
            scanView.postDelayed(scanTipRunnable, 5000);
            scanTipScheduled = true;
        }
        if (scanDrawable != null) {
            scanDrawable.start();
        }
        // 从无权限状态恢复后重新初始化扫码视图
        if (cameraRestartPending && hasCameraPermission()) {
            // 重置扫描视图
            scanView.onPause();
            scanView.onStop();
            scanView.onDestroy();
            initScanView(null);
            // 重新绑定生命周期并注册结果回调
            scanView.onStart();
            scanView.onResume();
            registerResultCallback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        scanView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because scanTipScheduled stays true, a tip removed here is never posted again.
        scanView.removeCallbacks(scanTipRunnable);
        scanView.onStop();
        cameraRestartPending = !hasCameraPermission();
        if (scanDrawable != null) {
            scanDrawable.stop();
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.ibBack.setOnClickListener(this::onBackClicked);
        mDataBinding.ivFlash.setOnClickListener(this::onLightClicked);
        mDataBinding.btnManual.setOnClickListener(this::onManualInputClicked);
        mDataBinding.ibTip.setOnClickListener(this::onHelpClicked);
    }

    private void registerResultCallback() {
        // onScanResult is called with each batch of codes the view decodes.
        scanView.setOnResultCallback(this::onScanResult);
    }

    /**
     * 获取Intent携带的Bundle
     *
     * @return Bundle
     */
    public Bundle getIntentBundle() {
        // Maps the intent to its extras through IntentExtrasMapper and lets OptionalBundleUtil
        // supply the Bundle when the Optional is empty.
        return OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent())
                .map(new IntentExtrasMapper()));
    }

    /**
     * 是否拥有相机权限
     *
     * @return boolean, 有为true，否则为false。
     */
    public boolean hasCameraPermission() {
        return checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 返回扫码结果
     *
     * @param url 扫码结果
     */
    public void returnScanResult(String url) {
        // The launching intent is reused, so its original extras go back to the caller along with
        // "scan_result".
        Intent resultIntent = getIntent();
        resultIntent.putExtra("scan_result", url);
        setResult(RESULT_OK, resultIntent);
        // Leaves through onBackPressed, the same path as the back button.
        onBackPressed();
    }

    /**
     * 开始无效码计时器
     */
    public void startInvalidCodeTimer() {
        // Without camera permission no timer is started, so no invalid-code toast can appear.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (invalidCodeRunnable == null) {
            invalidCodeRunnable = this::showInvalidCodeToast;
        }
        // Removing first keeps a single pending post, so repeated calls restart the 10-second
        // countdown instead of stacking toasts.
        mDataBinding.container.removeCallbacks(invalidCodeRunnable);
        mDataBinding.container.postDelayed(invalidCodeRunnable, SCAN_TIMEOUT_MS);
    }

    /**
     * 取消无效码计时器
     */
    public void cancelInvalidCodeTimer() {
        if (invalidCodeRunnable != null) {
            mDataBinding.container.removeCallbacks(invalidCodeRunnable);
        }
    }

    /**
     * 重新开始扫码
     */
    public void resumeScan() {
        // Undoes the pause applied in onScanResult so the same RemoteView delivers results again.
        scanView.resumeContinuouslyScan();
    }
}
