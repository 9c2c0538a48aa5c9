/*
 * RxJava function that casts each emitted item to BaseResponse and returns whatever
 * AlarmUtils.getAlarmItems builds from it; other item types throw ClassCastException.
 */
package app.charger3;

import app.charge.signal.AlarmUtils;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes a BaseResponse to AlarmUtils.getAlarmItems.
 */
public final class BaseResponseUnwrapper2 implements Function {
    public BaseResponseUnwrapper2() {
    }

    @Override // Function
    public final Object apply(Object obj) {
        return AlarmUtils.getAlarmItems((BaseResponse) obj);
    }
}
