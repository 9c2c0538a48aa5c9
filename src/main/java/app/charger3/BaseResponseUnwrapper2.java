package app.charger3;

import app.charge.signal.AlarmUtils;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Passes a BaseResponse to AlarmUtils.getAlarmItems. The int constructor ignores its argument.
 */
public final class BaseResponseUnwrapper2 implements o_2 {
    public BaseResponseUnwrapper2() {
    }

    @Override // kj.o_2
    public final Object apply(Object obj) {
        return AlarmUtils.getAlarmItems((BaseResponse) obj);
    }

    public BaseResponseUnwrapper2(int i) {
    }
}
