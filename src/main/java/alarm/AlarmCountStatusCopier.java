package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class AlarmCountStatusCopier implements o_2 {
    public AlarmCountStatusCopier() {}

    public AlarmCountStatusCopier(int i) {}

    /**
     * Passes the raw BaseResponse to SaasApiImpl.copyResponseStatus; any other input fails on the
     * cast.
     */
    @Override
    public Object apply(Object saasAlarmCountBaseResponse) throws Throwable {
        return SaasApiImpl.copyResponseStatus((BaseResponse) saasAlarmCountBaseResponse);
    }
}
