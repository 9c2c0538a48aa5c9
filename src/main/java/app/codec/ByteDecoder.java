package app.codec;

/**
 * 定义通用的字节数组解码接口。
 */
public interface ByteDecoder {
    /**
     * 解码字节帧
     *
     * @param frame 待解码的字节数据
     */
    byte[] decode(byte[] frame);
}
