/*
 * Pass-through parser that returns the Response unchanged, including null, so callers decode the
 * body themselves.
 */
package app.bin.protocol;

import com.velrotia.app.platform.common.client.Response;

/**
 * 直接返回值，不做解析
 *
 */
public class RawResponseParser implements ResponseParser<Response> {
    @Override
    public Response parseResponse(Response response) {
        return response;
    }
}
