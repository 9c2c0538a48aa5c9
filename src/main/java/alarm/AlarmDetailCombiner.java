/*
 * Combines an equipment-info response with an alarm detail as an RxJava BiFunction: both raw
 * arguments are cast, so a wrong type throws ClassCastException, and
 * AlarmServiceImpl2.AlarmDetailFunction.attachEquipInfo builds the result.
 */
package alarm;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Alarm detail combiner
 */
public final class AlarmDetailCombiner implements BiFunction {
    public AlarmDetailCombiner() {}

    @Override
    public Object apply(Object equipInfoDataBaseResponse, Object alarmDetail) throws Throwable {
        return AlarmServiceImpl2.AlarmDetailFunction.attachEquipInfo((BaseResponse) equipInfoDataBaseResponse,
                (AlarmDetail) alarmDetail);
    }
}
