/*
 * RxJava Function that casts its input to BaseResponse and returns
 * CommissioningServiceImpl.commitReport of it; other input types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class CommitReportMapper implements Function {
    public CommitReportMapper() {}

    @Override
    public final Object apply(Object r) throws Throwable
    {
        return CommissioningServiceImpl.commitReport((BaseResponse) r);
    }
}
