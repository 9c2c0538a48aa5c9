package app.site.scene;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class ResponseUnwrapper implements o_2 {
    @Override
    public final Object apply(Object baseResponse) {
        // Any input that is not a BaseResponse throws ClassCastException.
        return SiteSceneViewModel.toFirstSiteInfo((BaseResponse) baseResponse);
    }
}
