package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response unwrapper
 */
public final class AlarmListChecker implements Function {
    public AlarmListChecker() {}

    /**
     * Input must be a BaseResponse; otherwise the cast fails before checkAlarmListResponse runs.
     */
    @Override
    public Object apply(Object listBaseResponse) {
        return AlarmServiceImpl2.checkAlarmListResponse((BaseResponse) listBaseResponse);
    }
}
