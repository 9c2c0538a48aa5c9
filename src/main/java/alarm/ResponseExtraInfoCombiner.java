/*
 * Combines a BaseResponse and an ExtraInfo by passing both, in that order, to
 * ElvomexUserService.attachExtraInfo, and returns its result unchanged.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import io.reactivex.rxjava3.functions.BiFunction;

public final class ResponseExtraInfoCombiner implements BiFunction {
    public ResponseExtraInfoCombiner() {}

    @Override
    public final java.lang.Object apply(java.lang.Object response, java.lang.Object extraInfo) throws Throwable {
        return ElvomexUserService.attachExtraInfo((BaseResponse) response, (ExtraInfo) extraInfo);
    }
}
