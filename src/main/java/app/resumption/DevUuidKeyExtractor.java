/*
 * RxJava key function returning an application's devUuid, so the distinct step in sortAndCache
 * keeps one application per device identifier.
 */
package app.resumption;

import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.ResumptionApplicationBean;

import io.reactivex.rxjava3.functions.Function;

public final class DevUuidKeyExtractor implements Function {
    public DevUuidKeyExtractor() {}

    @Override
    public final Object apply( Object obj) {
        return ((ResumptionApplicationBean) obj).getDevUuid();
    }
}
