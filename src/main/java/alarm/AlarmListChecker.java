package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response unwrapper
 */
public final class AlarmListChecker implements o_2 {
    public AlarmListChecker() {}

    public AlarmListChecker(int i) {}

    /**
     * Input must be a BaseResponse; otherwise the cast fails before checkAlarmListResponse runs.
     */
    @Override
    public Object apply(Object listBaseResponse) {
        return AlarmServiceImpl2.checkAlarmListResponse((BaseResponse) listBaseResponse);
    }
}
