/*
 * RxJava mapping function that casts each emitted item to BaseResponse and returns
 * LiveBinConfigService.buildSelfCheckV2Response of it.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseStatusConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveBinConfigService.buildSelfCheckV2Response((BaseResponse) obj);
    }
}
