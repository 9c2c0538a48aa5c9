package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class CommitReportMapper implements o_2 {
    public CommitReportMapper() {}

    /**
     * Input must be a BaseResponse; otherwise the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object r) throws Throwable
    {
        return CommissioningServiceImpl.commitReport((BaseResponse) r);
    }

    public CommitReportMapper(int i) {}
}
