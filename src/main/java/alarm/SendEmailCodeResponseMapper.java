package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class SendEmailCodeResponseMapper implements o_2 {
    public SendEmailCodeResponseMapper() {}

    public SendEmailCodeResponseMapper(int i) {}

    /**
     * Raw BaseResponse cast, then ElvomexUserService.toSendCodeResult; other input types
     * throw ClassCastException.
     */
    @Override
    public Object apply(Object baseResponse) {
        return ElvomexUserService.toSendCodeResult((BaseResponse) baseResponse);
    }
}
