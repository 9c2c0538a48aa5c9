package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import kj.o_2;

/**
 * Returns the entry's devUuid; sortAndCache passes this extractor to U1.
 */
public final class DevUuidKeyExtractor implements o_2 {
    public DevUuidKeyExtractor() {}

    @Override
    public final Object apply( Object obj) {
        return ((ResumptionApplicationBean) obj).getDevUuid();
    }

    public DevUuidKeyExtractor(int i) {}
}
