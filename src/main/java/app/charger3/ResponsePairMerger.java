/*
 * RxJava BiFunction that passes two BaseResponse values to
 * LiveBinConfigService.mergeOpenSiteResults in the order received: the first as timeResponse, the
 * second as siteResponse.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ResponsePairMerger implements BiFunction {
    @Override
    public final Object apply(Object timeResponse, Object siteResponse) throws Throwable {
        return LiveBinConfigService.mergeOpenSiteResults((BaseResponse) timeResponse, (BaseResponse) siteResponse);
    }
}
