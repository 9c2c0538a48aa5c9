package app.account.energy;

import com.velrotia.app.platform.common.DpResponseBean;

public final class DpResponseTripleMapper implements kj.h_2 {
    public DpResponseTripleMapper() {}

    /**
     * The three responses are passed to composeUserInfo in the order received, so argument order
     * matters.
     */
    @Override
    public final Object apply(Object baseResponse, Object personalInfoResponse, Object accountInfoResponse) throws Throwable {
        return ElvoMexDpUserService.composeUserInfo((DpResponseBean) baseResponse, (DpResponseBean) personalInfoResponse, (DpResponseBean) accountInfoResponse);
    }

    public DpResponseTripleMapper(int ignored) {}
}
