package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 合并两个响应
 *
 */
public final class ResponsePairCombiner implements BiFunction {
    @Override
    public final Object apply(final Object sha, final Object shb) throws Throwable {
        // Both arguments must be BaseResponse instances.
        // ElvomexSiteNodeService.mergeLocations does the merging.
        return ElvomexSiteNodeService.mergeLocations((BaseResponse) sha, (BaseResponse) shb);
    }
}
