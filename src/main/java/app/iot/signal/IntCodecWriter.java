package app.iot.signal;

import com.velrotia.app.base.util.bytes.ByteBuf;

import app.protocol.binary.BaseCodec;

/**
 * 整型编解码写入工具类
 *
 */
public final class IntCodecWriter {
    /**
     * 对整型进行编码并写入字节容器
     *
     * @param number 整型值
     * @param codec  字节编解码器
     * @param byteBuf 字节容器
     */
    public static void writeEncodedInt(int number, BaseCodec<Integer> codec, ByteBuf byteBuf) {
        // Appends exactly the bytes the codec produces; their width is set when the codec is
        // created.
        byte[] bytes = codec.encode(number);
        byteBuf.appendBytes(bytes);
    }
}
