/*
 * Encodes method arguments in order by concatenating each one's codec output and leaving out the
 * handle-id argument. BinRequestBuilder pairs it with element-style codecs and calls configure
 * before each encode.
 */
package app.bin.protocol;

import app.protocol.binary.BaseCodec;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.util.List;

/**
 * 集合类的参数解析器
 *
 */
public class ListParamsParser implements ParamsParser<Object[]> {
    /**
     * 句柄key在参数列表的索引
     */
    private int handleIdIndex = -1;

    /**
     * 参数解析处理器列表
     */
    private List<BaseCodec> paramHandlers;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Requires exactly one codec per argument. No arguments, no configuration, or a count
        // mismatch gives an empty array.
        if (param == null || param.length == 0 || paramHandlers == null || paramHandlers.size() != param.length) {
            return new byte[0];
        }
        ByteBuf buffer = new ByteBuf();
        for (int i = 0; i < param.length; i++) {
            // For example, four arguments with handle index 0 encode arguments 1, 2 and 3, in that
            // order.
            if (i != handleIdIndex) {
                buffer.appendBytes(paramHandlers.get(i).encode(param[i]));
            }
        }
        return buffer.getBuffer();
    }

    /**
     * 配置句柄索引和编码器
     *
     * @param paramsParseHandler 编码器列表
     * @param handleIdIndex       参数列表的句柄索引
     */
    public void configure(List<BaseCodec> paramsParseHandler, int handleIdIndex) {
        this.paramHandlers = paramsParseHandler;
        this.handleIdIndex = handleIdIndex;
    }
}
