package app.account.energy;

import com.velrotia.app.platform.common.DpResponseBean;

public final class DpResponseHMapper implements kj.o_2 {
    public DpResponseHMapper() {}

    /**
     * Casts to DpResponseBean. Exceptions from parseAccessToken propagate to the caller.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.parseAccessToken((DpResponseBean) obj);
    }

    public DpResponseHMapper(int ignored) {}
}
