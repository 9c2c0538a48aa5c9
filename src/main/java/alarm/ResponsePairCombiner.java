package alarm;

import com.velrotia.app.platform.common.BaseResponse;

/**
 * 合并两个响应
 *
 */
public final class ResponsePairCombiner implements kj.c {
    @Override
    public final Object apply(final Object sha, final Object shb) throws Throwable {
        // Both arguments must be BaseResponse instances.
        // ElvomexSiteNodeService.mergeLocations does the merging.
        return ElvomexSiteNodeService.mergeLocations((BaseResponse) sha, (BaseResponse) shb);
    }
}
