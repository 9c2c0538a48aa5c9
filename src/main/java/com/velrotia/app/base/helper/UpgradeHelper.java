package com.velrotia.app.base.helper;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.velrotia.app.base.base.BaseApp;
import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import upgrade.UpgradeDialogCallback;

import app.log.AppLogger;

/**
 * Helper class to encapsulate sdk upgrade or marketing dialog
 * Only for effective in the process of UI, should be release with the
 * lifeCycle changed event {@code ON_STOP}.
 * If using {@code UpgradeHelper} without {@code Lifecycle}, It must be released
 * in the method of {@link Activity#onStop()} or {@link Fragment#onStop()}
 *
 */
@Deprecated
public final class UpgradeHelper {
    private static final String TAG = "UpgradeHelper";

    /**
     * 错误类型 更新商店
     */
    public static final int ERROR_TYPE_UPDATE_STORE = 0;

    /**
     * 错误类型 市场商店
     */
    public static final int ERROR_TYPE_MARKET_STORE = 1;

    /**
     * 错误类型 更新
     */
    public static final int ERROR_TYPE_UPDATE = 2;

    /**
     * 异常代码
     */
    public static final int CODE_ERROR = 1;

    /**
     * 请求参数错误
     */
    public static final int STATUS_PARAMER_ERROR = 1;

    /**
     * 连接服务器失败
     */
    public static final int STATUS_CONNECT_ERROR = 2;

    /**
     * 当前版本无更新信息
     */
    public static final int STATUS_NO_UPGRADE_INFO = 3;

    /**
     * 用户取消更新
     */
    public static final int STATUS_CANCEL = 4;

    /**
     * 升级包安装失败
     */
    public static final int STATUS_INSTALL_FAILED = 5;

    /**
     * 检查版本升级失败
     */
    public static final int STATUS_CHECK_FAILED = 6;

    /**
     * 检查版本升级成功并且有升级信息
     */
    public static final int STATUS_HAS_UPGRADE_INFO = 7;

    /**
     * 禁止市场更新(厂商接入, 第一次查询接口更新使用厂商的更新商店更新)
     */
    public static final int STATUS_MARKET_FORBID = 8;

    /**
     * 市场正在更新
     */
    public static final int STATUS_IN_MARKET_UPDATING = 9;

    /**
     * Status reported when the SDK sends no intent or the intent has no "status" extra; it lies
     * outside the 1 to 9 status range above.
     */
    public static final int DEFAULT_STATUS_CODE = -99;

    private Lifecycle mLifecycle;

    private final LifecycleEventObserver mLifeObserver;

    private UpgradeHelper(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        // Releases automatically when the owner stops, so callers that pass a lifecycle need not
        // call release().
        mLifeObserver = (lifecycleOwner, event) -> {
            if (event == Lifecycle.Event.ON_STOP) {
                startRelease();
            }
        };
        // A null lifecycle registers nothing; the caller must then call release() itself.
        Optional.ofNullable(mLifecycle).ifPresent(lifecycle2 -> lifecycle2.addObserver(mLifeObserver));
    }

    /**
     * Get the UpgradeHelper instance with lifecycle
     *
     * @param lifecycle Lifecycle
     * @return UpgradeHelper
     */
    public static UpgradeHelper getInstance(Lifecycle lifecycle) {
        // Every call builds a new helper and adds a new observer, so this is not a shared
        // instance.
        return new UpgradeHelper(lifecycle);
    }

    /**
     * Show UI of being upgradable
     *
     * @param infoBean ApkUpgradeInfo
     */
    public static void showUpdateDialog(ApkUpgradeInfo infoBean) {
        // A null info bean is logged and ignored instead of being handed to the SDK.
        if (infoBean == null) {
            AppLogger.info(TAG, "showUpdateDialog , error");
            return;
        }
        UpdateSdkAPI.showUpdateDialog(BaseApp.getContext(), infoBean, false);
    }

    private void startRelease() {
        // Nulling the lifecycle after removing the observer makes a second release skip the
        // removal; the SDK callback release still runs every time.
        Optional.ofNullable(mLifecycle).ifPresent(lifecycle2 -> lifecycle2.removeObserver(mLifeObserver));
        this.mLifecycle = null;
        UpdateSdkAPI.releaseCallBack();
    }

    /**
     * release the resources hold in the upgradeHelper instance
     * <p>
     * please call this method before current lifecycle changed to ON_STOP state
     * ,if not use the lifecycle.
     */
    public void release() {
        startRelease();
    }

    /**
     * Start to upgrade , Request SDK service to get current update info from network
     * Then it will show the Upgrading dialog if exist.
     * <p>
     */
    public void startToUpgrade() {
        Context context = BaseApp.getContext();
        CheckUpdateCallBack callback = new DefaultCheckUpdateCallBackImpl(new UpgradeDialogCallback());
        UpdateSdkAPI.checkAppUpdate(context, callback, false, false);
    }

    /**
     * upgrading method invoked automatically,
     * and should check whether exists upgrade info when sending request
     */
    public void autoToUpgrade() {
        Context context = BaseApp.getContext();

        CheckUpdateCallBack callback = new DefaultCheckUpdateCallBackImpl(new UpgradeDialogCallback());
        UpdateSdkAPI.checkClientOTAUpdate(context, callback, false, 0, false);
    }

    /**
     * upgrading method invoked automatically,
     * and should check whether exists upgrade info when sending request
     */
    public void autoToUpgrade(CheckUpdateCallback callBack) {
        Context context = BaseApp.getContext();

        CheckUpdateCallBack callback = new DefaultCheckUpdateCallBackImpl(new CheckUpVersionCallBack(callBack));
        // Same request as autoToUpgrade() except for the caller's callback and true as the third
        // argument.
        UpdateSdkAPI.checkClientOTAUpdate(context, callback, true, 0, false);
    }

    /**
     * Asynchronous function to check for upgrades
     *
     * @return Observable
     */
    public Observable<ApkUpgradeInfo> getUpdateInfo() {
        return Observable.create(emitter -> {
            CheckUpdateCallBack callback = new DefaultCheckUpdateCallBackImpl(newApkUpgradeInfo -> {
                // Nothing is emitted after disposal, yet the helper is released either way, so a
                // disposed subscription still frees the SDK callback.
                if (!emitter.isDisposed()) {
                    if (newApkUpgradeInfo != null) {
                        emitter.onNext(newApkUpgradeInfo);
                    }
                    emitter.onComplete();
                }
                startRelease();
            });
            UpdateSdkAPI.checkClientOTAUpdate(BaseApp.getContext(), callback, false, 0, false);
        });
    }

    /**
     * asynchronous method to check
     * whether there is upgrade info,
     * returns {@code true} if upgrade info exists in SDK service.
     *
     * @return Observable&lt;Boolean&gt;
     */
    public Observable<Boolean> getUpdateStatus() {
        Observable<Boolean> observable = Observable.create(emitter -> {
            CheckUpdateCallBack callBack = new DefaultCheckUpdateCallBackImpl(infoBean -> {
                if (!emitter.isDisposed()) {
                    // Emits false both when the SDK reports no update info and when it sends no
                    // intent at all.
                    emitter.onNext(infoBean != null);
                    emitter.onComplete();
                }
                startRelease();
            });
            UpdateSdkAPI.checkClientOTAUpdate(BaseApp.getContext(), callBack, false, 0, false);
        });
        return observable;
    }

    /**
     * Default implement of Callback function
     */
    public static class DefaultCheckUpdateCallBackImpl implements CheckUpdateCallBack {
        /**
         * May be null; every forward checks it, and the SDK replies are then only logged.
         */
        private final UpdateCallBack callBack;

        /**
         * 构造
         *
         * @param callBack updateCallBack
         */
        public DefaultCheckUpdateCallBackImpl(UpdateCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onUpdateInfo(Intent infoIntent) {
            // Every update reply reaches the callback twice: first with the info (null when
            // absent), then as an ERROR_TYPE_UPDATE error carrying the status, even when an update
            // exists. Implementers must read the status rather than treat that second call as a
            // failure.
            int status = DEFAULT_STATUS_CODE;
            ApkUpgradeInfo info = null;
            if (infoIntent != null) {
                // A missing intent leaves info null and status at DEFAULT_STATUS_CODE.
                info = (ApkUpgradeInfo) infoIntent.getSerializableExtra("updatesdk_update_info");
                status = infoIntent.getIntExtra("status", DEFAULT_STATUS_CODE);
            }
            if (callBack != null) {
                callBack.onUpdateCallBack(info);
            }
            AppLogger.info(TAG, "onUpdateInfo , status " + status);
            // check market error or install error
            if (callBack != null) {
                callBack.onErrorCallBack(ERROR_TYPE_UPDATE, status);
            }
        }

        @Override
        public void onMarketInstallInfo(Intent arg0) {
        }

        @Override
        public void onMarketStoreError(int error) {
            AppLogger.info(TAG, "onMarketStoreError , error === " + error);
            if (callBack != null) {
                callBack.onErrorCallBack(ERROR_TYPE_MARKET_STORE, error);
            }
        }

        @Override
        public void onUpdateStoreError(int error) {
            AppLogger.info(TAG, "onUpdateStoreError , error === " + error);
            if (callBack != null) {
                callBack.onErrorCallBack(ERROR_TYPE_UPDATE_STORE, error);
            }
        }
    }

    /**
     * 回调 自定义回调
     *
     */
    public interface UpdateCallBack {
        /**
         * on update call back
         *
         * @param info apkUpgradeInfo
         */
        void onUpdateCallBack(ApkUpgradeInfo info);

        /**
         * on error call back
         *
         * @param type errorType
         * @param status status
         */
        default void onErrorCallBack(int type, int status) {
            // The no-op default leaves one abstract method, which lets the lambdas in
            // getUpdateInfo and getUpdateStatus implement this interface.
            return;
        }
    }

    /**
     * 检查版本升级回调
     *
     */
    public static class CheckUpVersionCallBack implements UpdateCallBack {
        private CheckUpdateCallback mCheckUpVersionCallBack;

        public CheckUpVersionCallBack(CheckUpdateCallback callback) {
            mCheckUpVersionCallBack = callback;
        }

        @Override
        public void onUpdateCallBack(ApkUpgradeInfo info) {
            if (mCheckUpVersionCallBack != null) {
                AppLogger.info(TAG, "CheckUpVersionCallBack , onUpdateCallBack " + (info != null));
                // Only whether update info exists is passed on, not the info itself.
                mCheckUpVersionCallBack.onUpdateCallBack(info != null);
            }
        }

        @Override
        public void onErrorCallBack(int type, int status) {
            // The inherited default does nothing; errors are forwarded only when a callback was
            // given.
            UpdateCallBack.super.onErrorCallBack(type, status);
            if (mCheckUpVersionCallBack != null) {
                mCheckUpVersionCallBack.onErrorCallBack(type, status);
            }
        }
    }
}
