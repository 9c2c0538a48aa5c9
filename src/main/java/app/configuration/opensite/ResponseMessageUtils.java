package app.configuration.opensite;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * 提取消息拼接工具方法
 */
public final class ResponseMessageUtils {
    /**
     * Appends the response message to the caller's builder, which is changed in place, and returns
     * the builder's whole text, including anything already in it.
     */
    public static String appendResponseMsg(BaseResponse response, StringBuilder builder) {
        builder.append(response.getMsg());
        return builder.toString();
    }
}
