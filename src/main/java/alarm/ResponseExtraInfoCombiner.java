package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ExtraInfo;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Two-argument adapter whose first value must be a BaseResponse and second an ExtraInfo, in that
 * order.
 */
public final class ResponseExtraInfoCombiner implements BiFunction {
    public ResponseExtraInfoCombiner() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj, java.lang.Object obj2) throws Throwable {
        return ElvomexUserService.attachExtraInfo((BaseResponse) obj, (ExtraInfo) obj2);
    }

    public ResponseExtraInfoCombiner(int i) {}
}
