package battery.operation;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;

import data.entity.ConnDeviceInfo;

import reactive.Observable2;

/**
 * Each default emits a "not support" error, so implementers override only the operations they
 * provide.
 */
public interface RemoteOperations {
    default Observable2<ConnDeviceInfo> queryOptions() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable2<BaseResponse<OperationState>> fetchByPath(String path) {
        return ServiceErrors.errorResult("not support");
    }

    default Observable2<OperationState> stop() {
        return ServiceErrors.errorResult("not support");
    }

}
