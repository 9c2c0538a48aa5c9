package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import functional.ThrowingFunction;

/**
 * 告警信息获取
 *
 */
public final class AlarmDetailResponseMapper implements ThrowingFunction {
    public AlarmDetailResponseMapper() {}

    @Override
    public final Object apply(Object response) {
        // This is a raw BaseResponse cast, so the payload type is not checked here before
        // toAlarmDetailResponse.
        return AlarmServiceImpl2.toAlarmDetailResponse((BaseResponse) response);
    }

    public AlarmDetailResponseMapper(int i) {}
}
