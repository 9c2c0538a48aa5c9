/*
 * Tracks the state of an upgrade session in status and routes results to an UpgradeCallback, which
 * posts them to its handler. Subclasses test the expected step with checkStatus and advance it
 * with setStatus. Error and success notifications reset status to IDLE before posting, while
 * progress leaves it unchanged. setStatus also restarts heartbeat sending with a different
 * interval on entering LOAD_FILE or returning to IDLE, when HeartBeatManager asks for that.
 */
package app.upgrade5;

import android.os.Handler;

import app.log.AppLogger;
import com.velrotia.app.platform.legacy.logical.heartbeat.HeartBeatManager;

/**
 * 网元升级流程管控类
 *
 */
public abstract class UpgradeManager {
    /**
     * TAG
     */
    public static final String TAG = "g";

    /**
     * UpgradeStatus
     */
    public UpgradeStatus status = UpgradeStatus.IDLE;

    /**
     * callback
     */
    public UpgradeCallback callback;

    /**
     * handler
     */
    public Handler handler;

    /**
     * enum UpgradeStatus
     */
    public enum UpgradeStatus {
        /**
         * 空闲
         */
        IDLE,

        /**
         * 协商
         */
        UPGRADE_REQUEST,

        /**
         * 发送请求
         */
        CONSULT,

        /**
         * 子请求，包括请求信息和设备信息
         */
        SUB_REQUEST,

        /**
         * 加载文件
         */
        LOAD_FILE,

        /**
         * 激活
         */
        ACTIVE,

        /**
         * 获取进度
         */
        GET_ACTIVE_PROGRESS
    }

    /**
     * 检查状态
     *
     * @param mStatus mStatus
     * @return 状态
     */
    public boolean checkStatus(UpgradeStatus mStatus) {
        // A mismatch only logs and returns false. The caller decides whether to abort, and status
        // is not changed.
        if (mStatus != status) {
            AppLogger.error(TAG, "check Upgrade status: " + status + " != " + mStatus);
            return false;
        }
        return true;
    }

    /**
     * 获取NotifyHandle
     *
     * @return NotifyHandle
     */
    public UpgradeCallback getCallback() {
        return callback;
    }

    /**
     * 获取handler
     *
     * @return handler
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * 抛出升级错误码
     *
     * @param error 错误码
     */
    public void notifyError(int error) {
        // Status is reset before posting, so it is already IDLE when the callback runs on the
        // handler thread.
        setStatus(UpgradeStatus.IDLE);
        if (callback != null) {
            // Without a callback the error is dropped, but the reset to IDLE still happens.
            callback.postError(error);
        }
    }

    /**
     * 向指定回调抛出升级错误码
     *
     * @param error 错误码
     * @param delegate 接收错误的回调
     */
    public void notifyErrorTo(int error, UpgradeCallback delegate) {
        setStatus(UpgradeStatus.IDLE);
        // The stored callback is not notified, and delegate must be non-null.
        delegate.postError(error);
    }

    /**
     * 抛出最终升级结果，用于升级场景回调
     *
     * @param subFileNum mSubFileNum
     */
    public void notifySuccess(int subFileNum) {
        setStatus(UpgradeStatus.IDLE);
        if (callback != null) {
            callback.postSuccess(subFileNum);
        }
    }

    /**
     * mProgressInfo
     *
     * @param progressInfo progressInfo
     */
    public void notifyProgress(UpgradeCallback.ProgressInfo2 progressInfo) {

        // Progress reports never change status.
        if (callback != null) {
            callback.postProgress(progressInfo);
        }
    }

    /**
     * 设置回调函数
     *
     * @param callback 回调函数
     */
    public void setCallback(UpgradeCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置handler
     *
     * @param handler handler
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * 设置升级状态
     *
     * @param mStatus mStatus
     */
    public void setStatus(UpgradeStatus mStatus) {

        AppLogger.info(TAG, "check mStatus = " + status);
        // Setting the same status again does nothing, so heartbeat sending is not restarted on
        // repeated calls.
        if (mStatus != status) {
            AppLogger.error(TAG, "Upgrade status change: " + status + " to " + mStatus);

            if (HeartBeatManager.getInstance().isNeedChangeWhenFileDownload()) {
                // 通过心跳包动态管理访问，减少心跳包发包量
                if (mStatus == UpgradeStatus.LOAD_FILE) {
                    AppLogger.info(TAG, "set LONG_HEART_INTERVAL");
                    // Entering LOAD_FILE restarts sending with 120000, the value logged as the
                    // long interval.
                    HeartBeatManager.getInstance().restartSending(120000);
                }

                if (mStatus == UpgradeStatus.IDLE) {
                    AppLogger.info(TAG, "set DEFAULT_HEART_INTERVAL");
                    // Returning to IDLE, which every error and success notification does, restarts
                    // sending with 10000, the default interval.
                    HeartBeatManager.getInstance().restartSending(10000);
                }
            }

            // Assigned after the heartbeat restart, which is why the logs above still show the old
            // status.
            status = mStatus;
        }
    }
}
