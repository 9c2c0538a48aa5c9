package app.renbedor.api;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;

/**
 * 充电相关限制接口
 *
 **/
public interface PowerLimitApi {
    /**
     * Message for every default below. Only getChargePowerLimit, getHouseholdCapacityLimit and
     * getDeviceNameLimit lack a default; the other limits report this message unless overridden.
     */
    String NOT_SUPPORT = "not support";

    /**
     * 获取最小充电功率(瓦)
     *
     * @return 获取最小充电功率结果
     */
    default Observable<BaseResponse<Pair<Float, Float>>> getMinStartPowerLimit() {
        // The value is in watts per the contract above. Implementations without a minimum start
        // power keep this not-supported result.
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取充电功率限制
     *
     * @param deviceTypeId 设备类型
     * @return 充电功率限制
     */
    Observable<BaseResponse<Pair<Float, Float>>> getChargePowerLimit(int deviceTypeId);

    /**
     * 获取定时充电最大功率(瓦)
     *
     * @return 定时充电最大功率结果
     */
    default Observable<BaseResponse<Pair<Float, Float>>> getScheduleMaxPowerLimit() {
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取家庭连接容量
     *
     * @return 家庭容量限制
     */
    Observable<BaseResponse<Pair<Integer, Integer>>> getHouseholdCapacityLimit();

    /**
     * 获取设备名称长度限制
     *
     * @return 命名长度
     */
    Observable<BaseResponse<Integer>> getDeviceNameLimit();

    /**
     * 获取信号数据长度
     *
     * @param sigId        信号Id
     * @param deviceTypeId 设备类型Id
     * @param defaultLen   默认长度
     * @return 信号数据长度
     */
    default Observable<BaseResponse<Integer>> getSignalDataLength(int sigId, String deviceTypeId, int defaultLen) {
        // The default ignores defaultLen and still reports not supported, so a caller that wants a
        // fallback length must apply defaultLen itself.
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取TcpModbus端口限制
     *
     * @param sigId        信号Id
     * @param deviceTypeId 设备类型Id
     * @return TcpModbus端口限制
     */
    default Observable<BaseResponse<Pair<String, String>>> queryTcpModbusPortLimit(int sigId,
                                                                                              String deviceTypeId) {
        // Unlike the numeric limits, the port bounds are strings. The default still reports not
        // supported.
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取从电网取电功率限制
     *
     * @return 从电网取电功率限制
     */
    default Observable<BaseResponse<Pair<Float, Float>>> getPowerFromElectricLimit() {
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取固定最大充电功率
     *
     * @return 固定最大充电功率
     */
    default Observable<BaseResponse<Pair<Float, Float>>> getFixedMaxChargingPowerLimit() {
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }

    /**
     * 获取无电表限流
     *
     * @return 无电表限流
     */
    default Observable<BaseResponse<Pair<Integer, Integer>>> getCurrentWithOutMeterLimit() {
        return ServiceErrors.errorResult(NOT_SUPPORT);
    }
}
