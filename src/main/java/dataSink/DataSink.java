package dataSink;

/**
 * 数据收集器
 *
 */
public interface DataSink {
    /**
     * 获取到数据
     * @param data 数据
     */
    void onData(byte[] data);
}
