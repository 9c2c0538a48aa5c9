/*
 * Appends the response's code to the given builder, which is changed in place, and returns the
 * builder's whole text.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platform.common.BaseResponse;

public final class ResponseCodeAppender  {
    public static String appendResponseCode(BaseResponse response, StringBuilder builder) {
        return builder.append(response.getCode()).toString();
    }
}
