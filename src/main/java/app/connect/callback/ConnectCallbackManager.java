/*
 * Holds one process-wide ConnectCallback so connection code can report certificate errors to
 * whichever listener registered last. getInstance creates the shared manager lazily with
 * double-checked locking on the class, and the volatile field keeps other threads from seeing a
 * half-built instance. release drops both the callback and the shared instance, so the next
 * getInstance returns a new, empty manager while old references still point at the discarded one.
 */
package app.connect.callback;

import com.velrotia.app.base.security.ssl.CertException;

/**
 * 连接回调管理类
 * 使用单例模式实现的连接回调管理器，用于处理连接过程中的回调事件
 */
public class ConnectCallbackManager {
    /** 单例实例 */
    public static volatile ConnectCallbackManager instance = null;

    /** 连接回调实例，用于处理连接过程中的各种事件 */
    public ConnectCallback connectCallback;

    /**
     * 获取ConnectCallbackManager的单例实例
     *
     * @return ConnectCallbackManager实例
     */
    public static ConnectCallbackManager getInstance() {
        if (instance == null) {
            synchronized (ConnectCallbackManager.class) {
                if (instance == null) {
                    instance = new ConnectCallbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前设置的连接回调实例
     *
     * @return ConnectCallback 当前设置的连接回调实例，如果未设置则返回null
     */
    public ConnectCallback getConnectCallback() {
        return connectCallback;
    }

    /**
     * 释放连接回调资源
     * 将连接回调和实例置为空，释放相关资源
     */
    public void release() {
        this.connectCallback = null;
        instance = null;
    }

    /**
     * 设置连接回调
     *
     * @param connectCallBack 要设置的连接回调接口实现
     */
    public void setConnectCallback(ConnectCallback connectCallBack) {
        this.connectCallback = connectCallBack;
    }

    /**
     * 连接回调接口
     * 用于处理与连接相关的回调事件
     */
    public interface ConnectCallback {

        /**
         * 当证书出现错误时调用此方法
         *
         * @param certException 证书异常对象，包含证书错误的详细信息
         */
        void onCertError(CertException certException);
    }
}
