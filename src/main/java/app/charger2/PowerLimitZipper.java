/*
 * Zip combiner for the schedule power limit query: the first response becomes the pair's first
 * float and the second the second, via combineMinMaxPower.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 合并最小值、最大值两个信号的拉取结果
 */
public class PowerLimitZipper implements BiFunction {
    @Override
    public Object apply(Object minRespData, Object maxRespData) throws Throwable {
        return ChargerLimitAdapterService.combineMinMaxPower((BaseResponse) minRespData, (BaseResponse) maxRespData);
    }
}
