package socket;

/**
 * socket数据发送通道
 *
 */
public interface LinkChannel {
    /**
     * 设置数据接收回调
     *
     * @param dataCallback 数据回调
     */
    void setDataCallback(DataCallback dataCallback);

    /**
     * 发送数据
     *
     * @param data 数据
     * @return 结果
     */
    int sendData(byte[] data);

    /**
     * 进行重置
     */
    default void onReset() {
        // 空的默认实现
    }
}
