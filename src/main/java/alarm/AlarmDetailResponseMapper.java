package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 告警信息获取
 *
 */
public final class AlarmDetailResponseMapper implements Function {
    public AlarmDetailResponseMapper() {}

    @Override
    public final Object apply(Object response) {
        // This is a raw BaseResponse cast, so the payload type is not checked here before
        // toAlarmDetailResponse.
        return AlarmServiceImpl2.toAlarmDetailResponse((BaseResponse) response);
    }
}
