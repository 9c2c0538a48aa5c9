/*
 * Appends a response's data to the caller's builder and returns the builder's entire text.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.common.BaseResponse;

public final class ResponseDataAppender {
    public static String appendResponseData(BaseResponse baseResponse, StringBuilder sb2) {
        sb2.append(baseResponse.getData());
        return sb2.toString();
    }
}
