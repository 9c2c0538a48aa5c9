/*
 * Encodes an array of method arguments into one byte array by concatenating each argument's codec
 * output, skipping the handle-id position. BinRequestBuilder hands it the codec list and the
 * handle index through configure before each encode.
 */
package app.bin.protocol;

import app.protocol.binary.BaseCodec;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.util.List;

/**
 * 以数组为参数框类解析
 *
 */
public class ArrayParamsParser implements ParamsParser<Object[]> {
    /**
     * 句柄key在参数列表的索引
     */
    protected int handleIdIndex = -1;

    /**
     * 参数解析处理器列表
     */
    protected List<BaseCodec> paramHandlers;

    @Override
    public byte[] getParamsToByte(Object[] parameter) {
        // Codecs pair with arguments by position. So no arguments, no configuration yet, or any
        // count mismatch yields an empty array rather than misaligned bytes.
        if (parameter == null || parameter.length == 0 || paramHandlers == null
                || paramHandlers.size() != parameter.length) {
            return new byte[0];
        }
        ByteBuf buffer = new ByteBuf();
        for (int i = 0; i < parameter.length; i++) {
            // The handle id is left out because the builder encodes it separately. For example,
            // three arguments with index 1 produce the bytes of argument 0 followed by those of
            // argument 2.
            if (i != handleIdIndex) {
                buffer.appendBytes(paramHandlers.get(i).encode(parameter[i]));
            }
        }
        return buffer.getBuffer();
    }

    /**
     * 配置句柄索引和编码器
     *
     * @param paramParseHandler 编码器列表
     * @param handleIdIndex     参数列表的句柄索引
     */
    public void configure(List<BaseCodec> paramParseHandler, int handleIdIndex) {
        this.paramHandlers = paramParseHandler;
        this.handleIdIndex = handleIdIndex;
    }
}
