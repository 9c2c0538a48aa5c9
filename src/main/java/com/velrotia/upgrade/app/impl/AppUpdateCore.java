/*
 * Starts app and client OTA update checks through the update SDK and decides how an update prompt
 * is shown. Both check methods store the caller's callback in the shared static updateCallback.
 * They then give the SDK a SignalRequest as the result listener, carrying the context, minimum
 * interval, callback and the full params. showUpdateDialogWithInterval shows a prompt only when
 * the stored last-notice time for that version code is older than the interval. showUpdateDialog
 * then either lets the SDK show its own dialog or opens AppUpdateActivity with the upgrade info.
 */
package com.velrotia.upgrade.app.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.upgrade.app.api.UpdateInputParams;
import com.velrotia.upgrade.app.impl.ui.AppUpdateActivity;
import com.huawei.secure.android.common.intent.IntentUtils;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

import callback.CheckCompleteListener;

import exit.ExitCallback;

import updatecheck.SignalRequest;

import app.log.AppLogger;

/**
 * App 更新实现类(版本更新)
 */
public class AppUpdateCore {
    public static final String LOG_TAG = "AppUpdateCore";

    /**
     * Shared by every check; each call to checkUpdate or checkOtaUpdate replaces it with the
     * newest caller's callback.
     */
    public static CheckCompleteListener updateCallback;

    /**
     * Run when the user leaves a compulsory update; null runs nothing.
     */
    public static ExitCallback exitCallback;

    /**
     * 检查App是否更新
     *
     * @param activity 上下文
     * @param parms    更新检查参数
     */
    public static void checkUpdate(Context activity, UpdateInputParams parms) {
        AppLogger.info(LOG_TAG, "checkUpdate");
        updateCallback = parms.getCallback();
        // Built with setIsShowImmediate(false); the check result is handed to wrapperCallback
        // below.
        UpdateParams updateParams = new UpdateParams.Builder().setIsShowImmediate(false)
                .build();
        SignalRequest wrapperCallback = new SignalRequest(activity,parms.getMinInterval(),parms.getCallback());
        // Attached beside the constructor arguments so the wrapper holds the full params,
        // including the background-download flag.
        wrapperCallback.params = parms;
        UpdateSdkAPI.checkAppUpdate(activity, updateParams, wrapperCallback);
    }

    /**
     * 检查客户端ota更新
     *
     * @param activity activity
     * @param parms    parms
     */
    public static void checkOtaUpdate(Context activity, UpdateInputParams parms) {
        AppLogger.info(LOG_TAG, "checkOtaUpdate");
        updateCallback = parms.getCallback();
        SignalRequest wrapperCallback = new SignalRequest(activity,parms.getMinInterval(),parms.getCallback());
        wrapperCallback.params = parms;
        UpdateSdkAPI.checkClientOTAUpdate(activity,wrapperCallback, false,0,false);
    }

    public static CheckCompleteListener getCallback() {
        return updateCallback;
    }

    public static void setCallback(CheckCompleteListener updateCallback) {
        AppUpdateCore.updateCallback = updateCallback;
    }

    /**
     * 距离上次提示超过间隔时展示升级弹窗
     *
     * @param context    context
     * @param apkUpgradeInfo apkUpgradeInfo
     * @param compulsion 是否为强制升级,true:强制升级;false:非强制升级
     * @param minInterval 两次提示的最小间隔
     * @param params     params
     */
    public static void showUpdateDialogWithInterval(Context context, @NonNull ApkUpgradeInfo apkUpgradeInfo,
            boolean compulsion, long minInterval, UpdateInputParams params) {
        // 判断距离上次提示升级是否超过间隔
        long currentTime = System.currentTimeMillis();
        // Returns 0 when no record exists or the stored record belongs to another version code, so
        // a new version is prompted as soon as currentTime exceeds minInterval.
        long lastNoticeTime = UpdateManager.getLastNoticeTime(apkUpgradeInfo.getVersionCode_());
        // Example: with minInterval 86400000 ms, a last notice at 1000 ms and now at 90000000 ms,
        // the gap is 89999000 ms, so the dialog shows; a gap exactly equal to minInterval does
        // not.
        boolean isShowDialog = (currentTime - lastNoticeTime) > minInterval;
        AppLogger.info(LOG_TAG, "showUpdateDialog: isShowDialog = " + isShowDialog + " for version "
                + apkUpgradeInfo.getVersionCode_());

        if (isShowDialog) {
            // 记录本次时间
            UpdateManager.saveNoticeRecord(apkUpgradeInfo.getVersionCode_(), currentTime);
            showUpdateDialog(context, apkUpgradeInfo, compulsion, params);
        }
    }

    /**
     * 展示升级弹窗
     *
     * @param context    context
     * @param apkUpgradeInfo apkUpgradeInfo
     * @param compulsion 是否为强制升级,true:强制升级;false:非强制升级
     * @param params     params
     */
    public static void showUpdateDialog(Context context, ApkUpgradeInfo apkUpgradeInfo, boolean compulsion,
            UpdateInputParams params) {
        // 默认展示升级弹窗
        AppLogger.info(LOG_TAG, "showUpdateDialog");

        if (context == null || apkUpgradeInfo == null) {
            AppLogger.error(LOG_TAG, "null == activity || null == info");
            return;
        }

        // 应用市场已安装且为系统应用时，由应用市场弹窗升级
        if (UpdateManager.isAppInstalled(context, "com.huawei.appmarket")
                && Kits.isSystemApp("com.huawei.appmarket")) {
            AppLogger.info(LOG_TAG, "app market exist");
            String buttonContent = Kits.getString(R.string.upsdk_ota_notify_updatebtn);
            String description = Kits.getString(R.string.app_update_notice_for_jump_to_app_gallery, buttonContent);
            // The passed info object is changed in place, so calling again with the same object
            // appends the notice a second time.
            apkUpgradeInfo.setNewFeatures_(apkUpgradeInfo.getNewFeatures_() + "\n\n" + description);
            apkUpgradeInfo.setDevType_(-1);
            UpdateSdkAPI.showUpdateDialog(context, apkUpgradeInfo, compulsion);
            return;
        }

        // 通过已有弹窗接口，提示版本更新信息
        Intent intent = new Intent(context, AppUpdateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("app_update_parm", apkUpgradeInfo);

        // 后台静默下载
        if (params != null && params.isDownloadBackground()) {
            // The flag is put only when background download is requested; otherwise the key is
            // absent from the bundle.
            bundle.putBoolean("PARAM_KEY_1", true);
        }

        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 普通 Context 必须加 Flag
        }
        IntentUtils.safeStartActivity(context, intent);
    }
}
