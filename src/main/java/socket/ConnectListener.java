package socket;

import android.os.Handler;

import app.handler.MessageDispatcher;

/**
 * 链接的监听器
 *
 */
public abstract class ConnectListener extends MessageDispatcher {
    /**
     * Only onStatus must be implemented; onError has an empty default, so a subclass overrides it
     * only when it needs the error text.
     */
    public ConnectListener(Handler handle) {
        super(handle);
    }

    /**
     * 链接状态变化监听
     *
     * @param status 当前链接状态
     */
    public abstract void onStatus(ConnectStatus status);

    /**
     * 链接异常回调
     *
     * @param status 链接状态
     * @param errMsg 提示信息
     */
    public void onError(ConnectStatus status, String errMsg) {
    }

    /**
     * 链接状态枚举
     */
    public enum ConnectStatus {
        /**
         * 链接成功
         */
        CONNECT_SUCCESS,
        /**
         * 链接失败
         */
        CONNECT_FAIL,
        /**
         * 链接断开
         */
        CONNECT_BREAK,
        /**
         * 终止链接
         */
        CONNECT_ABORT
    }
}
