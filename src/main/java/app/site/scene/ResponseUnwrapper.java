/*
 * RxJava function that passes a BaseResponse to SiteSceneViewModel.toFirstSiteInfo, yielding an
 * Observable of the optional first SiteInfo.
 */
package app.site.scene;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ResponseUnwrapper implements Function {
    @Override
    public final Object apply(Object baseResponse) {
        return SiteSceneViewModel.toFirstSiteInfo((BaseResponse) baseResponse);
    }
}
