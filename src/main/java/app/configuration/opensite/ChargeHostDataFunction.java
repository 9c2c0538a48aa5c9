/*
 * Unwraps a BaseResponse by returning its data payload, a ChargeHostSignalInfo, so it can be used
 * as a mapping step.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class ChargeHostDataFunction implements Function<BaseResponse<ChargeHostSignalInfo>, ChargeHostSignalInfo> {
    @Override
    public ChargeHostSignalInfo apply(BaseResponse<ChargeHostSignalInfo> response) {
        return response.getData();
    }
}
