package app.upgrade5;

import android.os.Handler;

import app.handler.MessageDispatcher;
import app.log.AppLogger;

import java.util.Locale;

/**
 * 升级回调类
 */
public abstract class UpgradeCallback extends MessageDispatcher {
    /**
     * TAG
     */
    public static final String TAG = "e";

    /**
     * 构造函数
     *
     * @param handler 传入handler对象
     */
    public UpgradeCallback(Handler handler) {
        super(handler);
    }

    /**
     * 构造函数，整型参数不参与处理
     *
     * @param handler 传入handler对象
     * @param flag 未使用
     */
    public UpgradeCallback(Handler handler, int flag) {
        // The flag is ignored, so this constructor behaves exactly like the single-argument one.
        super(handler);
    }

    /**
     * 抛出错误消息，在handler线程中执行
     *
     * @param error 错误码
     */
    public void postError(int error) {
        // The code is logged in hex, for example 255 as "0xff"; Locale.ROOT keeps the text
        // independent of the device locale.
        AppLogger.error(TAG, String.format(Locale.ROOT, "Upgrade procOnError:0x%x", error));
        // The lambda captures the error value at posting time; the subclass hook runs when post2
        // runs it, not inside this call.
        post2(() -> notifyError(error));
    }

    /**
     * 抛出成功消息，在handler线程中执行
     *
     * @param subFileNum 成功个数
     */
    public void postSuccess(int subFileNum) {
        AppLogger.info(TAG, "Upgrade procOnSuccess");
        post2(() -> notifySuccess(subFileNum));
    }

    /**
     * 抛出进度消息，在handler线程中执行
     *
     * @param progressInfo 进度信息
     */
    public void postProgress(ProgressInfo2 progressInfo) {
        // The same ProgressInfo2 object is captured, not a copy, so fields changed by the sender
        // after posting can be what doOnProgress sees.
        post2(() -> notifyProgress(progressInfo));
    }

    /**
     * 由handler执行的异步通知错误回调函数
     *
     * @param error 错误码
     */
    public final void notifyError(int error) {
        // These notify methods are final, so subclasses change behavior only through the doOn
        // hooks, which also keeps logging in postError and postSuccess from being bypassed.
        doOnError(error);
    }

    /**
     * 由handler执行的异步通知成功回调函数
     *
     * @param subFileNum 成功个数
     */
    public final void notifySuccess(int subFileNum) {
        doOnSuccess(subFileNum);
    }

    /**
     * 由handler执行的异步通知进度回调函数
     *
     * @param progressInfo 进度参数
     */
    public final void notifyProgress(ProgressInfo2 progressInfo) {
        doOnProgress(progressInfo);
    }

    /**
     * doOnError
     *
     * @param error error
     */
    public abstract void doOnError(int error);

    /**
     * doOnSuccess
     *
     * @param subFileNum subFileNum
     */
    public abstract void doOnSuccess(int subFileNum);

    /**
     * 进度信息上报
     *
     * @param progressInfo progressInfo
     */
    public abstract void doOnProgress(ProgressInfo2 progressInfo);

    /**
     * 在升级过程中上报的进度实体类
     *
     */
    public static class ProgressInfo2 {
        /**
         * 整包升级
         */
        public static final int TYPE_FULL = 1;

        /**
         * 部分升级
         */
        public static final int TYPE_PARTIAL = 2;

        /**
         * mStatus
         */
        public int status = 0;

        /**
         * progress
         */
        public int progress = 0;

        /**
         * 升级类型
         */
        public int upgradeType = 0;

        //	传输中使用的参数
        /**
         * frameLength
         */
        public int frameLength = 0;

        /**
         * frameDelay
         */
        public int frameDelay = 0;

        /**
         * totalIndex
         */
        public int totalIndex = 0;

        /**
         * mFrameIndex
         */
        public int frameIndex = 0;

        /**
         * windowSIze
         */
        public int windowSize = 0;

        /**
         * totalPackageLength
         */
        public int totalPackageLength = 0;

        /**
         * haveSendLength
         */
        public int haveSendLength = 0;

        /**
         * 构造函数
         */
        public ProgressInfo2(int status, int progress) {
            // Only status and progress are set; upgradeType starts at 0, which matches neither
            // TYPE_FULL nor TYPE_PARTIAL, and every transfer field stays 0 until its setter is
            // called.
            this.status = status;
            this.progress = progress;
        }

        /**
         * 获取frameDelay
         *
         * @return frameDelay
         */

        public int getFrameDelay() {
            return frameDelay;
        }

        /**
         * 获取mFrameIndex
         *
         * @return mFrameIndex
         */

        public int getFrameIndex() {
            return frameIndex;
        }

        /**
         * getFrameLength
         *
         * @return frameLength
         */

        public int getFrameLength() {
            return frameLength;
        }

        /**
         * 获取haveSendLength
         *
         * @return haveSendLength
         */

        public int getHaveSendLength() {
            return haveSendLength;
        }

        /**
         * 获取
         *
         * @return progress
         */

        public int getProgress() {
            return progress;
        }

        /**
         * 获取totalIndex
         *
         * @return totalIndex
         */

        public int getTotalIndex() {
            return totalIndex;
        }

        /**
         * 获取totalPackageLength
         *
         * @return totalPackageLength
         */

        public int getTotalPackageLength() {
            return totalPackageLength;
        }

        /**
         * 获取upgradeType
         *
         * @return upgradeType
         */

        public int getUpgradeType() {
            return upgradeType;
        }

        /**
         * 获取windowSize
         *
         * @return windowSize
         */

        public int getWindowSize() {
            return windowSize;
        }

        /**
         * setFrameDelay
         *
         * @param frameDelay frameDelay
         */

        public void setFrameDelay(int frameDelay) {
            this.frameDelay = frameDelay;
        }

        /**
         * setFrameIndex
         *
         * @param frameIndex frameIndex
         */
        public void setFrameIndex(int frameIndex) {
            this.frameIndex = frameIndex;
        }

        /**
         * setFrameLength
         *
         * @param frameLength frameLength
         */
        public void setFrameLength(int frameLength) {
            this.frameLength = frameLength;
        }

        /**
         * set
         *
         * @param haveSendLength haveSendLength
         */
        public void setHaveSendLength(int haveSendLength) {
            this.haveSendLength = haveSendLength;
        }

        /**
         * 设置
         *
         * @param progress progressInfo
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * 设置
         *
         * @param totalIndex totalIndex
         */
        public void setTotalIndex(int totalIndex) {
            this.totalIndex = totalIndex;
        }

        /**
         * 设置
         *
         * @param totalPackageLength totalPackageLength
         */
        public void setTotalPackageLength(int totalPackageLength) {
            this.totalPackageLength = totalPackageLength;
        }

        /**
         * 设置
         *
         * @param upgradeType upgradeType
         */
        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        /**
         * setWindowSize
         *
         * @param windowSIze windowSIze
         */
        public void setWindowSize(int windowSIze) {
            this.windowSize = windowSIze;
        }

    }
}
