package app.bin.protocol;

/**
 * BinRequestBuilder creates implementations with newInstance, so they need an accessible no-arg
 * constructor.
 */
public interface ParamsParser<P> {
    /**
     * 把参数转换为byte[]数组
     *
     * @param param 参数
     * @return 转换成功后的数组
     */
    byte[] getParamsToByte(P param);
}
