/*
 * Remote device operations exposed as RxJava observables. Each default method returns
 * ServiceErrors.errorResult("not support"), so an implementer overrides only the calls it provides
 * and the rest return that error result.
 */
package battery.operation;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;

import data.entity.ConnDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

public interface RemoteOperations {
    default Observable<ConnDeviceInfo> queryOptions() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<OperationState>> fetchByPath(String path) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<OperationState> stop() {
        return ServiceErrors.errorResult("not support");
    }

}
