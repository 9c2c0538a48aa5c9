package com.velrotia.app.base.helper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

/**
 * 检查更新回调
 */
public interface CheckUpdateCallback {
    /**
     * 检查结果
     *
     * @param isReturnNewVer 是否有新版本
     */
    void onUpdateCallBack(boolean isReturnNewVer);

    /**
     * 检查结果, 带新版本信息; 默认按是否有新版本转给 onUpdateCallBack(boolean)
     *
     * @param info 新版本信息, 无新版本时为 null
     */
    default void onUpdateCallBack(ApkUpgradeInfo info) {
        onUpdateCallBack(info != null);
    }

    /**
     * 检查失败
     *
     * @param errType 错误类型
     * @param errorCode 错误码
     */
    default void onErrorCallBack(int errType, int errorCode) {
    }
}
