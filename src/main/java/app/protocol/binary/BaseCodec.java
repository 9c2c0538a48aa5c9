/*
 * Base of the binary field codecs: it holds the field length and encryption flag that subclasses
 * read, defaults to two bytes unencrypted, and itself encodes any value to an empty array.
 */
package app.protocol.binary;

import app.bin.protocol.BinLength;

/**
 * 基础编解码器
 */
public class BaseCodec<T> implements ByteEncoder {
    public BinLength byteLength;
    public boolean encrypted;


    public BaseCodec() {
        this(BinLength.LEN_TWO, false);
    }

    public BaseCodec(BinLength byteLength, boolean encrypted) {
        this.byteLength = byteLength;
        this.encrypted = encrypted;
    }

    @Override
    public byte[] encode(Object value) {
        // 基类不实现具体编码
        return new byte[0];
    }
}
