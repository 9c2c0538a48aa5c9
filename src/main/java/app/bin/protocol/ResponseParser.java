package app.bin.protocol;

import com.velrotia.app.platform.common.client.Response;

/**
 * 响应解析器.
 */
public interface ResponseParser<R> {
    /**
     * 解析响应.
     *
     * @param response 原始响应
     * @return 响应结果
     * @throws Throwable
     */
    R parseResponse(Response response) throws Throwable;
}
