/*
 * Adapts OpenSiteService.buildGuideConfig to an RxJava BiFunction, so queryGuideConfig can zip the
 * server-info and time responses into one.
 */
package app.opensite;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final class GuideConfigCombiner implements BiFunction {
    @Override
    public final Object apply(Object response, Object response2) throws Throwable {
        return OpenSiteService.buildGuideConfig((BaseResponse) response, (BaseResponse) response2);
    }
}
