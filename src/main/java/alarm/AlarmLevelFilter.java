package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class AlarmLevelFilter implements o_2 {
    public AlarmLevelFilter() {}

    public AlarmLevelFilter(int i) {}

    /**
     * Maps the whole response through SaasApiImpl.filterAlarmLevels; it does not test single
     * items.
     */
    @Override
    public Object apply(Object stringBaseResponse) throws Throwable {
        return SaasApiImpl.filterAlarmLevels((BaseResponse) stringBaseResponse);
    }
}
