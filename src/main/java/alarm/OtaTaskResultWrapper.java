/*
 * RxJava Function that casts its input to ElvomexQueryOtaDevUpgradeTaskResult and returns it as
 * the data of a new single-argument BaseResponse.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexQueryOtaDevUpgradeTaskResult;

import io.reactivex.rxjava3.functions.Function;

/**
 * OTA 任务结果包装器
 */
public final class OtaTaskResultWrapper implements Function {
    public OtaTaskResultWrapper() {}

    @Override
    public Object apply(Object t) {
        return new BaseResponse<>((ElvomexQueryOtaDevUpgradeTaskResult) t);
    }
}
