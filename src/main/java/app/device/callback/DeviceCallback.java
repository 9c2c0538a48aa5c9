package app.device.callback;

import android.os.Handler;

import app.handler.MessageDispatcher;

import java.util.List;

/**
 * Each call carries its own ListCallback, so results go to the callback passed in, not to a stored
 * one.
 */
public interface DeviceCallback {
    /**
     * 信号的结果
     *
     * @param resultCode 错误码
     * @param list   结果
     * @param callback   回调
     */
    void onResult(int resultCode, List<Signal> list, ListCallback callback);

    /**
     * 信号的异常
     *
     * @param message 异常
     * @param list   结果
     * @param callback   回调
     */
    void onError(int message, List<Signal> list, ListCallback callback);


    /**
     * 信号列表回调
     */
    abstract class ListCallback extends MessageDispatcher {
        /**
         * The handler is passed straight to MessageDispatcher.
         */
        public ListCallback(Handler handler) {
            super(handler);
        }

        /**
         * The int argument is ignored, as in FrameHandler.
         */
        public ListCallback(Handler handler, int ignored) {
            super(handler);
        }

        /**
         * 收到信号列表时调用的回调方法。
         *
         * @param newDeviceList 获取到的信号列表
         */
        public abstract void onData(List<Signal> newDeviceList);
    }

}
