/*
 * RxJava Function that casts its input to ElvomexDeployLocation and returns it as the data of a
 * new single-argument BaseResponse.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeployLocation;

import io.reactivex.rxjava3.functions.Function;

/**
 * 部署位置结果包装器
 */
public final class DeployLocationWrapper implements Function {
    public DeployLocationWrapper() {}

    @Override
    public Object apply(Object t) {
        return new BaseResponse<>((ElvomexDeployLocation) t);
    }
}
