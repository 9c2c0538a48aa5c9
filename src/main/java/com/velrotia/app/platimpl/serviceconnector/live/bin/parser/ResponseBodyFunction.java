/*
 * Raw Function that casts its argument to Response and returns getBody() unchanged. An argument of
 * any other type throws ClassCastException, and null throws NullPointerException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 * 方便直接使用响应体内容的Function
 *
 */
public final class ResponseBodyFunction implements Function {
    public ResponseBodyFunction() {
    }

    /**
     * 到byte的转换
     *
     * @param t 需要寻找body的Response
     * @return 结果数组
     */
    @Override
    public final Object apply(Object t) {
        return ((Response) t).getBody();
    }
}
