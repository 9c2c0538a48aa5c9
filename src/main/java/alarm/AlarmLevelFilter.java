package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class AlarmLevelFilter implements Function {
    public AlarmLevelFilter() {}

    /**
     * Maps the whole response through SaasApiImpl.filterAlarmLevels; it does not test single
     * items.
     */
    @Override
    public Object apply(Object stringBaseResponse) throws Throwable {
        return SaasApiImpl.filterAlarmLevels((BaseResponse) stringBaseResponse);
    }
}
