package app.renbedor.api;

import static com.velrotia.app.platform.alarmmanager.ServiceErrors.errorResult;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalDisplayListItemBean;
import com.velrotia.app.platform.renbedor.bean.EnableWorkSceneBean;
import com.velrotia.app.platform.renbedor.bean.InstructionDialogBean;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.renbedor.bean.WorkSceneStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.database.live.entity.SigRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电桩控制核心接口
 */
public interface ChargerControlApi {
    /**
     * Used by every default in this interface and statically imported by BusinessPlatformApi.
     * Changing the text changes the failure message of both interfaces. StationKpiApi does not use
     * it and has its own literal strings.
     */
    String NOT_SUPPORT_MESSAGE = "not support";

    /**
     * 获取当前选中设备
     *
     * @return 当前设备
     */
    Observable<BaseResponse<ChargerDeviceBean>> getCurrentDevice();

    /**
     * 获取当前选中设备的SN信息
     *
     * @return SN信息
     */
    Observable<BaseResponse<String>> getPileSn();

    /**
     * 获取当前选中设备的名称
     *
     * @return 设备名称
     */
    Observable<BaseResponse<String>> getPileName();

    /**
     * 获取当前选中设备的在线状态
     *
     * @return 在线状态
     */
    Observable<BaseResponse<Integer>> getOnlineStatus();

    /**
     * 获取当前选中设备的协议信息
     *
     * @return 协议信息
     */
    Observable<BaseResponse<String>> getPileType();

    /**
     * 获取当前选中设备的软件版本信息
     *
     * @return 软件版本信息
     */
    Observable<BaseResponse<String>> getPileSoftwareVersion();

    /**
     * 获取当前选中设备的充电状态
     *
     * @return 充电状态
     */
    default Observable<BaseResponse<Boolean>> isCharging() {
        // Methods with a body only return errorResult(NOT_SUPPORT_MESSAGE), so an implementation
        // may leave them alone. Methods declared without a body have no fallback, and every
        // implementation must supply them.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取当前选中设备的充电状态
     *
     * @return 充电状态
     */
    default Observable<BaseResponse<Integer>> getChargingStatus() {
        // isCharging reports a Boolean and this reports an Integer status. Each has its own
        // default, so an implementation can support one without the other.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取预约状态等待界面显示
     *
     * @return 预约场景
     */
    default Observable<BaseResponse<Integer>> getScheduleScene() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取当前选中设备的充电等待状态
     *
     * @return 充电等待状态
     */
    default Observable<BaseResponse<Integer>> getChargingWaitReason() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取当前选中设备的锁枪方式
     *
     * @return 锁枪方式
     */
    Observable<BaseResponse<Integer>> getLockMode();

    /**
     * 获取当前选中设备的枪锁状态
     *
     * @return 枪锁状态
     */
    Observable<BaseResponse<Integer>> getLockStatus();

    default Observable<BaseResponse<String>> getStationName() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<String>> getGroupName() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取电表状态
     *
     * @return 电表是否需要显示在UI上
     */
    default Observable<BaseResponse<Boolean>> getMeterStatus() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取模块优先模式
     *
     * @return 工作模式
     */
    Observable<BaseResponse<Integer>> getWorkMode();

    /**
     * Like getWorkMode, getLockMode and the other bodiless declarations, this has no default and
     * must be implemented. The isRefresh flag is passed straight to the implementation.
     */
    Observable<BaseResponse<Integer>> getWorkStatus(boolean isRefresh);

    /**
     * 获取保护方式
     *
     * @return 保护方式
     */
    Observable<BaseResponse<Integer>> getProtectWay();

    /**
     * 获取联网方式
     *
     * @return 联网方式
     */
    default Observable<BaseResponse<Integer>> getNetWorkMode() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Integer>> getWifiStrengthStatus() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Integer>> getCurrentWifiRssi() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取设备详情中Home界面获取Phase status完成
     *
     * @return Phase status
     */
    default Observable<BaseResponse<Integer>> getPhaseStatus() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 是否显示枪线图标
     *
     * @param realPower 实时功率
     * @return 是否显示
     */
    default Observable<BaseResponse<Boolean>> showGunWireIcon(double realPower) {
        // realPower is supplied by the caller rather than read here. The default ignores it.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取充电等级
     *
     * @return 充电等级
     */
    default Observable<BaseResponse<Integer>> getChargeLevel() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Float>> getGunWireCurrent() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 桩最大输出功率
     *
     * @return 回调
     */
    default Observable<BaseResponse<String>> getChargeFixedRatedPower() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Float>> getGunWireMaxCurrent() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取枪额定功率
     *
     * @return 枪额定功率
     */
    default Observable<BaseResponse<Float>> getRatedPower() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取固定最大充电功率（额定电流信号）
     *
     * @return 固定最大充电功率
     */
    default Observable<BaseResponse<Float>> getRatedCurrent() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 恢复出厂设置
     *
     * @return 是否成功
     */
    default Observable<BaseResponse<Boolean>> resetFactoryState() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取枪允取功率
     *
     * @return 枪允取功率
     */
    Observable<BaseResponse<String>> getFetchPower();

    /**
     * 获取下一次充电最小电量
     *
     * @return 回调
     */
    default Observable<BaseResponse<Float>> getNextTripMinCharge() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取当前最大充电功率
     *
     * @return 回调
     */
    default Observable<BaseResponse<Float>> getCurrentPower() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取启机功率
     *
     * @return 启机功率
     */
    Observable<BaseResponse<String>> getStartPower();

    /**
     * Precautions 提示语
     *
     * @param scene 场景
     * @return Precautions 提示语
     */
    default Observable<BaseResponse<InstructionDialogBean>> getPrecautionsInfo(String scene) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取设备详情中Home界面获取预约和计划场景信息
     *
     * @param params params
     * @return 预约和计划场景信息
     */
    default Observable<BaseResponse<WorkSceneStatusBean>> getWorkSceneStatus(Map<String, String> params) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取枪智能预约场景配置列表
     *
     * @param urlOrJsonParams 请求参数
     * @return 场景配置列表
     */
    Observable<BaseResponse<EnableWorkSceneBean>> getWorkSceneAdvance(
            Map<String, String> urlOrJsonParams);

    /**
     * 获取枪智能预约场景配置列表
     *
     * @param urlOrJsonParams 请求参数
     * @return 场景配置列表
     */
    Observable<BaseResponse<EnableWorkSceneBean>> getWorkScene(Map<String, String> urlOrJsonParams);

    /**
     * signals is a raw int array. The default ignores it, so null or an empty array also gets the
     * unsupported result. The gun and real-time variants below follow the same rule.
     */
    default Observable<BaseResponse<List<SignalParam>>> getPileSignalInfo(int[] signals) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<List<SignalParam>>> getGunSignalInfo(int[] signals) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<List<SignalParam>>> getGunRealTimeSignalInfo(int[] signals) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置进线空开容量
     *
     * @param capacity 进线空开容量
     * @return 回调
     */
    Observable<BaseResponse<Void>> setAirSwitchCapacity(Float capacity);

    /**
     * 设置桩名称
     *
     * @param name  名称
     * @param index index
     * @return 回调
     */
    Observable<BaseResponse<Void>> setPileName(String name, int index);

    /**
     * 设置锁枪方式
     *
     * @param mode 锁枪方式
     * @return 回调
     */
    Observable<BaseResponse<Void>> setLockMode(String mode);

    /**
     * Unlike most setters here, setWorkMode has no default. It pairs with getWorkMode, which is
     * also required.
     */
    Observable<BaseResponse<Void>> setWorkMode(Integer mode);

    /**
     * 设置保护方式
     *
     * @param protectWay protectWay
     * @return 回调
     */
    Observable<BaseResponse<Void>> setProtectWay(Integer protectWay);

    /**
     * 获取空开容量是否可见
     *
     * @return 是否可见
     */
    default Observable<BaseResponse<Boolean>> getAirCapacityVisible() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取动态功率控制是否可见
     *
     * @return 是否可见
     */
    default Observable<BaseResponse<Boolean>> getDynamicPowerControlVisible() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取动态功率控制
     *
     * @return 动态功率控制
     */
    default Observable<BaseResponse<Integer>> getDynamicPowerControl() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * The return type is ObservableSource rather than Observable, unlike most methods in this interface. Changing it
     * changes the signature every implementer overrides.
     */
    default ObservableSource<BaseResponse<Void>> setDynamicPowerSwitch(String mode) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 固件版本
     *
     * @return 固件版本
     */
    default Observable<BaseResponse<String>> getFirmwareVersion() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<String>> getHardwareVersion() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置充电电流
     *
     * @param chargingCurrent 充电电流
     * @return 回调
     */
    default Observable<BaseResponse<Void>> setChargingCurrent(int chargingCurrent) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置设备信号
     *
     * @param deviceTypeId deviceTypeId
     * @param signalId     signalId
     * @param signalValue  signalValue
     * @param dataType     dataType
     * @return 回调
     */
    default ObservableSource<BaseResponse<Void>> setDeviceSignal(String deviceTypeId, int signalId, String signalValue,
        byte dataType) {
        // signalValue arrives as a String next to a byte dataType. The default reads neither, and
        // returns ObservableSource like setDeviceSignals.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Batch counterpart of setDeviceSignal. It also returns ObservableSource, and the default ignores both
     * deviceTypeId and the list.
     */
    default ObservableSource<BaseResponse<Void>> setDeviceSignals(String deviceTypeId, List<LiveSignalInfo> signalList) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置枪允取功率
     *
     * @param fetchPower 枪允取功率
     * @return 回调
     */
    default Observable<BaseResponse<Void>> setFetchPower(Float fetchPower) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置最大输出功率
     *
     * @param power 功率
     * @return 回调
     */
    default Observable<BaseResponse<Void>> setMaxPower(Float power) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置启机功率，功率阈值
     *
     * @param startPower 启机功率
     * @return 回调
     */
    default Observable<BaseResponse<Void>> setStartPower(Float startPower) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取设备信号
     *
     * @param deviceTypeId 设备类型Id
     * @param signalIdList signalIdList
     * @return 回调
     */
    default Observable<BaseResponse<LinkedHashMap<String, String>>> getSignalValues(String deviceTypeId,
            int... signalIdList) {
        // signalIdList is varargs, so a call with no ids compiles and passes an empty array. The
        // result is a LinkedHashMap so an implementation can keep entries in insertion order.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * The element type is List<SigRes>, not wrapped in BaseResponse like its neighbours. A caller
     * unwrapping a BaseResponse will not find one here.
     */
    default Observable<List<SigRes>> getSignalResList() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * setPowerLimit, getPowerLimit and getPhaseMode have no default and must be implemented.
     */
    Observable<BaseResponse<Void>> setPowerLimit(Float powerLimit);

    Observable<BaseResponse<Float>> getPowerLimit();

    Observable<BaseResponse<Integer>> getPhaseMode();

    default Observable<BaseResponse<Boolean>> checkPhaseSwitchVisible() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Boolean>> checkIsThreePhase() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Boolean>> checkPowerFromElectricVisible() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Boolean>> checkMinStartPowerVisible() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Integer>> getIsNextTripMode() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Required like getPhaseMode. The related visibility checks above fall back to the unsupported
     * result.
     */
    Observable<BaseResponse<Void>> setPhaseMode(Integer mode);

    default Observable<BaseResponse<Boolean>> checkSignalIdFromDb(String deviceTypeId, String signalId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Required getter for the value written by setAirSwitchCapacity, whose visibility query
     * getAirCapacityVisible does have a default.
     */
    Observable<BaseResponse<Float>> getAirSwitchCapacity();

    /**
     * 获取枪灯屏语言状态
     *
     * @return 枪灯屏语言状态
     */
    default ObservableSource<BaseResponse<Integer>> getLampLanguageStatus() {
        // Returns ObservableSource rather than Observable, so it cannot be swapped for the Observable getters without
        // changing overriding signatures.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取逆变器功率
     *
     * @return 逆变器功率
     */
    default Observable<BaseResponse<Float>> getInverterPower() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Unlike every other default here, this passes an UnsupportedOperationException to Observable.error
     * instead of calling errorResult. Callers checking for the NOT_SUPPORT_MESSAGE failure should
     * treat both forms.
     */
    default Observable<BaseResponse<ConfigSignalDisplayListItemBean>> loadGunLockInfo() {
        return Observable.error(new UnsupportedOperationException(ChargerControlApi.NOT_SUPPORT_MESSAGE));
    }

    /**
     * The value type T is chosen per call and is not constrained. The default ignores dnId, signal
     * and value.
     */
    default <T> Observable<BaseResponse<Void>> setSignalConfigInfo(long dnId, int signal, T value) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<String>> getChargeMode() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    default Observable<BaseResponse<Integer>> getSignalResponseStatus() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }
}
