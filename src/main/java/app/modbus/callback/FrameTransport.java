package app.modbus.callback;

/**
 * 帧传输接口
 *
 */
public interface FrameTransport {

    /**
     * Sync and async modes are told apart only by these plain int values, 1 and 2.
     */
    int MODE_SYNC = 1;

    int MODE_ASYNC = 2;

    int readBlock(byte[] buffer, int address, boolean isFrameReady, FrameHandler frameHandler);

    void sendBlock(byte[] bytes, boolean isFrameNeedModify);

    int sendTask(byte[] bytes, int addr, int function, ScheduleTask scheduleTask, FrameHandler frameHandler);

    /**
     * Deprecated, so new callers should not rely on it.
     */
    @Deprecated
    void setBusy(boolean busy);

    int getStatus();

    /**
     * 选择channel
     *
     * @param channelId    logic address of slave
     * @param frameHandler the handler
     */
    int selectChannel(int channelId, FrameHandler frameHandler);

    /**
     * 根据设备地址读取回复帧
     *
     * @param buffer       存储回复帧
     * @param address      设备地址
     * @param frameHandler 回调函数
     */
    int readFrame(byte[] buffer, int address, FrameHandler frameHandler);

    /**
     * write一帧
     *
     * @param data         待写的数据
     * @param isFrameReady isFrameReady
     */
    void writeFrame(byte[] data, boolean isFrameReady);

    /**
     * Each block and frame operation returns an int result that callers must check themselves.
     */
    int transferBlock(byte[] data, int address, int function, boolean isFrameReady, FrameHandler frameHandler);

    int receiveBlock(byte[] buffer, int address, FrameHandler frameHandler);

    int writeBlock(byte[] data, int address, int function, FrameHandler frameHandler);
}
