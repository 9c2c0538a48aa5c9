package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import functional.ThrowingFunction;

/**
 * 告警信息获取
 *
 */
public final class BaseResponseUnwrapper implements ThrowingFunction {
    public BaseResponseUnwrapper() {}

    @Override
    public final Object apply(Object alarmDetailBaseResponse) {
        // A non-BaseResponse input throws ClassCastException before checkAlarmDetailResponse runs.
        return AlarmServiceImpl2.checkAlarmDetailResponse((BaseResponse) alarmDetailBaseResponse);
    }

    public BaseResponseUnwrapper(int i) {}
}
