package app.opensite;

import com.velrotia.app.platform.common.BaseResponse;

import functions.BiFunction2;

/**
 * Zip combiner for queryGuideConfig that passes server info first and time second.
 */
public final class GuideConfigCombiner implements BiFunction2 {
    @Override
    public final Object apply(Object response, Object response2) throws Throwable {
        return OpenSiteService.buildGuideConfig((BaseResponse) response, (BaseResponse) response2);
    }
}
