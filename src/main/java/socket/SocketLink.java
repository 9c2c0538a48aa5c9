package socket;

import app.connection.ConnectionType;

/**
 * socket链接
 *
 */
public interface SocketLink {
    /**
     * 设置连接监听
     *
     * @param listener 连接监听
     */
    void setConnectListener(ConnectListener listener);

    /**
     * 设置证书回调
     *
     * @param callback 证书回调
     */
    default void setCertCallback(CertCallback callback) {
        // 空的默认实现
    }

    /**
     * 建立连接
     *
     * @return 建立连接的结果
     */
    int connect();

    /**
     * 重连
     */
    void reconnect();

    /**
     * 关闭连接
     *
     * @return 关闭连接的结果
     */
    int close();

    /**
     * 获取链接通道类型
     *
     * @return 链接通道类型
     */
    ConnectionType getLinkType();
}
