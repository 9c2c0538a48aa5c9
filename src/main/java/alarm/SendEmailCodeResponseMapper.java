package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class SendEmailCodeResponseMapper implements Function {
    public SendEmailCodeResponseMapper() {}

    /**
     * Raw BaseResponse cast, then ElvomexUserService.toSendCodeResult; other input types
     * throw ClassCastException.
     */
    @Override
    public Object apply(Object baseResponse) {
        return ElvomexUserService.toSendCodeResult((BaseResponse) baseResponse);
    }
}
