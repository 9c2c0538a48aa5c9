package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns the answer to a contact's send-code request into the send-code result
 * (ElvomexUserService.toSendCodeResult).
 */
public final class ContactCheckResultMapper implements Function {
    public ContactCheckResultMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toSendCodeResult((BaseResponse) obj);
    }
}
