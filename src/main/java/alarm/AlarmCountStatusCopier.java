package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class AlarmCountStatusCopier implements Function {
    public AlarmCountStatusCopier() {}

    /**
     * Passes the raw BaseResponse to SaasApiImpl.copyResponseStatus; any other input fails on the
     * cast.
     */
    @Override
    public Object apply(Object saasAlarmCountBaseResponse) throws Throwable {
        return SaasApiImpl.copyResponseStatus((BaseResponse) saasAlarmCountBaseResponse);
    }
}
