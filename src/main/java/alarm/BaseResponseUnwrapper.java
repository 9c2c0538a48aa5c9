/*
 * RxJava Function that casts its input to BaseResponse and returns
 * AlarmServiceImpl2.checkAlarmDetailResponse of it, for use with operators such as map.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 告警信息获取
 *
 */
public final class BaseResponseUnwrapper implements Function {
    public BaseResponseUnwrapper() {}

    @Override
    public final Object apply(Object alarmDetailBaseResponse) {
        // A non-BaseResponse input throws ClassCastException before checkAlarmDetailResponse runs.
        return AlarmServiceImpl2.checkAlarmDetailResponse((BaseResponse) alarmDetailBaseResponse);
    }
}
