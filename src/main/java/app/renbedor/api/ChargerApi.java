package app.renbedor.api;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.renbedor.bean.AddDeviceBean;
import com.velrotia.app.platform.renbedor.bean.AddMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.AppointmentConfig;
import com.velrotia.app.platform.renbedor.bean.ChangeValuesBean;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceInfo;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.ChargingRecordItem;
import com.velrotia.app.platform.renbedor.bean.ChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalBean;
import com.velrotia.app.platform.renbedor.bean.DeviceFilterTypeBean;
import com.velrotia.app.platform.renbedor.bean.DeviceHistoryDataBean;
import com.velrotia.app.platform.renbedor.bean.DeviceRealInfoBean;
import com.velrotia.app.platform.renbedor.bean.DeviceSnInfoBean;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.renbedor.bean.LockConfig;
import com.velrotia.app.platform.renbedor.bean.MemberResponseBean;
import com.velrotia.app.platform.renbedor.bean.ModifyMemberParamBean;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PileInfoBean;
import com.velrotia.app.platform.renbedor.bean.PileResponseBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.renbedor.bean.StartAppointmentParamBean;
import com.velrotia.app.platform.renbedor.bean.StartChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.StopChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.TimeChargeParamBean;
import com.velrotia.app.platform.renbedor.bean.TimedChargeBean;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.fusionsolar.bean.LiveDataResultBo;
import com.velrotia.app.platform.monitormanager.bean.DeviceNumBean;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 充电桩设备操作接口
 *
 */
public interface ChargerApi {
    /**
     * 获取充电桩设备信息
     *
     * @return ChargerDeviceInfo
     */
    default Observable<BaseResponse<ChargerDeviceInfo>> getDeviceInfo() {
        // Every method here has a default, so an implementation overrides only what its connection
        // supports. Each Observable2 default ends in ServiceErrors.errorResult or an
        // UnsupportedOperationException, never a successful result.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电桩设备时间
     *
     * @return 设备时间
     */
    default Observable<BaseResponse<DeviceTimeBean>> obtainDeviceTime() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置设备时间
     *
     * @param time     时间
     * @param timeZone 时区
     * @return 设置时间结果
     */
    default Observable<BaseResponse<Integer>> setDeviceTime(byte[] time, int timeZone) {
        // The byte layout of time and the meaning of timeZone are set by the implementation. The
        // default accepts any input, including a null array, and still reports not supported.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 充电桩重启
     *
     * @return 执行结果
     */
    default Observable<BaseResponse<Object>> resetCharger() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 操作设备
     *
     * @param equipmentId 设备Id
     * @param oper        操作类型
     * @return 执行结果
     */
    default Observable<BaseResponse<Integer>> operateEquipment(int equipmentId, int oper) {
        // oper is passed on unchecked; the implementation decides which values are valid.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 初始化长连接订阅
     *
     * @param isRenewal 是否续订
     * @return 是否订阅成功
     */
    default Observable<LiveDataResultBo> createLiveDataSubscribe(boolean isRenewal) {
        // Unlike most defaults here, this one fails with UnsupportedOperationException instead of
        // going through ServiceErrors, so callers must handle both kinds of failure.
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    /**
     * 加载成员列表
     *
     * @return 成员列表数据
     */
    default Observable<BaseResponse<List<MemberResponseBean>>> listMembers() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 加载所有成员列表
     *
     * @return 所有成员列表数据
     */
    default Observable<BaseResponse<List<MemberResponseBean>>> listAllMembers() {
        // listMembers and listAllMembers default independently, so overriding one leaves the other
        // unsupported.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 加载充电桩列表信息
     *
     * @param paramMap 查询参数
     * @return 充电桩列表数据
     */
    default Observable<BaseResponse<List<PileInfoBean>>> queryPileInfos(Map<String, String> paramMap) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置枪权限
     *
     * @param gunNum    枪
     * @param startRole 启动角色
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Integer>> confirmPermissions(int gunNum, int startRole) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 添加成员
     *
     * @param param 成员参数
     * @return 设备列表
     */
    default Observable<BaseResponse<List<PileResponseBean>>> addMember(AddMemberParamBean param) {
        // The result is a list of piles, not the added member. An override of addMember has to
        // produce that list.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置充电计划
     *
     * @param gunNumber    枪号
     * @param chargeSwitch 充电开关
     * @param start        开始时间
     * @param end          结束时间
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Integer>> setChargeOrder(int gunNumber, int chargeSwitch, String start, String end) {
        // start and end are strings whose format the implementation fixes. Nothing here checks
        // that start comes before end.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 更新充电参数
     *
     * @param param 请求参数
     * @return 是否更新成功
     */
    default Observable<BaseResponse<Object>> updateChargeParams(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 校验设备SN
     *
     * @param esn 设备SN码
     * @return 校验结果
     */
    default Observable<BaseResponse<Boolean>> checkEsnBound(String esn) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置充电开关
     *
     * @param chargeGunNumber 充电枪号
     * @param chargingSwitch  充电开关
     * @return 执行结果
     */
    default Observable<BaseResponse<Integer>> setChargingSwitch(int chargeGunNumber, int chargingSwitch) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 删除成员
     *
     * @param memberUserId 成员用户Id
     * @return 是否删除成功
     */
    default Observable<BaseResponse<Object>> deleteMember(String memberUserId) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电桩数量
     *
     * @param paramMap 查询参数
     * @return 设备数量
     */
    default Observable<BaseResponse<Integer>> getDeviceCount(Map<String, String> paramMap) {
        // Takes the same kind of query map as queryPileInfos, but the two are separate overrides.
        // Supporting the list does not make the count available.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电枪锁配置信息
     *
     * @param chargeGunNumber 充电枪号
     * @return 锁配置结果
     */
    default Observable<BaseResponse<LockConfig>> getLockConfig(int chargeGunNumber) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 充电枪解锁
     *
     * @param chargeGunNumber 充电枪号
     * @return 解锁结果
     */
    default Observable<BaseResponse<Void>> unlockGun(int chargeGunNumber) {
        // With Void as the payload type, a successful unlock carries no value.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询桩登录时间
     *
     * @return 登录时间
     */
    default Observable<BaseResponse<LoginUserInfoBean>> obtainLatestLoginTime() {
        // Also fails with UnsupportedOperationException rather than a ServiceErrors result, even
        // though it returns a BaseResponse like its neighbours.
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    /**
     * 获取下次行程信息
     *
     * @return 行程信息
     */
    default Observable<BaseResponse<NextTripInfoBean>> getNextTipInfo() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 修改成员
     *
     * @param param 成员信息
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Object>> modifyMember(ModifyMemberParamBean param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询设备SN信息
     *
     * @param queryMap 查询参数
     * @param param    待添加设备
     * @return 设备SN信息
     */
    default Observable<BaseResponse<DeviceSnInfoBean>> queryDeviceSn(Map<String, String> queryMap, Map<String, List<AddDeviceBean>> param) {
        // queryMap holds the query parameters, and param groups the devices to add under string
        // keys. The default ignores both.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置配置特性
     *
     * @param featureBean 配置特性
     * @return 设置结果
     */
    default Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean featureBean) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电实时数据
     *
     * @return 实时数据
     */
    default Observable<Map<Integer, List<SignalParam>>> getChargeLivedata() {
        // Goes through ServiceErrors even though the result is a bare Map rather than a
        // BaseResponse.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电特性
     *
     * @return 特性支持情况
     */
    default Observable<Map<String, Boolean>> getChargeFeature() {
        // Fails instead of emitting an empty map, so a caller cannot read "no features" from the
        // default without handling the error.
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    /**
     * 获取定时充电数量
     *
     * @return 条数
     */
    default Observable<BaseResponse<Integer>> getChargeCount() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 准备开始充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param startReason     启动原因
     * @return 充电应答单
     */
    default Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber, String orderNumber, String startReason) {
        // Same argument list as startCharging(int, String, String), but a separate override.
        // Supporting one step does not make the other available.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 开始充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param startReason     启动原因
     * @return 开始结果
     */
    default Observable<BaseResponse<ChargingStartResponse>> startCharging(int chargeGunNumber, String orderNumber, String startReason) {
        // Overloaded by startCharging(StartChargingParamBean), whose default reports "Supports
        // http only." instead of "not support".
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 读取配置特性
     *
     * @param featureBean 配置特性
     * @return 充电配置内容
     */
    default Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean featureBean) {
        // configFeature writes and this method reads using the same bean type. Overriding one does
        // not enable the other.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 校验配置
     *
     * @param paramMap 请求参数
     * @return 校验结果
     */
    default Observable<BaseResponse<Boolean>> verifyConfig(Map<String, Object> paramMap) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 结束充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param serialNumber    流水号
     * @return 结束结果
     */
    default Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber, String orderNumber, String serialNumber) {
        // Needs a serialNumber in addition to the orderNumber used to start. queryLastRecord also
        // takes a serial number.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询最新充电记录
     *
     * @return 返回查询结果
     */
    default Observable<BaseResponse<ChargingRecordItem>> getLatestChargingRecord() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取配置信号
     *
     * @param dn 设备Dn
     * @return 配置信号
     */
    default Observable<BaseResponse<List<ConfigSignalBean>>> getConfigSignal(String dn) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取成员
     *
     * @param memberUserId 成员用户Id
     * @return 查询返回数据
     */
    default Observable<BaseResponse<MemberResponseBean>> getMember(String memberUserId) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 批量设置信号
     *
     * @param dn           设备Dn
     * @param changeValues 信号值
     * @return 是否执行成功
     */
    default Observable<BaseResponse<Object>> setConfigSignals(String dn, List<ChangeValuesBean<String>> changeValues) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置下次行程
     *
     * @param nextTripTime   行程时间
     * @param chargingEnergy 充电电量
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Void>> setNextTip(String nextTripTime, float chargingEnergy) {
        // chargingEnergy is a float with no range check here. getNextTipInfo is the matching read.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取站点名称
     *
     * @return 查询结果
     */
    default Observable<BaseResponse<String>> getStationName() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询定时充电
     *
     * @param paramMap 查询参数
     * @return 定时充电列表
     */
    default Observable<BaseResponse<List<TimedChargeBean>>> queryTimedCharges(Map<String, Object> paramMap) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置最大功率
     *
     * @param maxPower 最大功率
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Integer>> setMaxPower(String maxPower) {
        // The power is passed as a String rather than a number, so parsing and range checks belong
        // to the implementation.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取设备序列列表
     *
     * @return 序列列表
     */
    default Observable<BaseResponse<List<String>>> listDeviceSerials() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置定时充电
     *
     * @param chargeGunNumber 充电枪号
     * @param chargingSwitch  充电开关
     * @param startTime       开始时间
     * @param endTime         结束时间
     * @param ruler           规则
     * @return 是否设置成功
     */
    default Observable<BaseResponse<Integer>> setChargeSchedule(int chargeGunNumber, int chargingSwitch, String startTime, String endTime, int ruler) {
        // setChargeOrder, setChargeSchedule and setTimedCharge each set charging by time with a
        // different argument shape. Each must be overridden on its own.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询充电记录
     *
     * @param chargeGunNumber 充电枪号
     * @return 充电状态信息
     */
    default Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int chargeGunNumber) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取历史数据
     *
     * @param deviceDn 设备Dn
     * @param date     日期
     * @param signals  信号列表
     * @return 历史数据
     */
    default Observable<BaseResponse<Map<String, DeviceHistoryDataBean>>> queryDeviceHistoryData(String deviceDn, long date, List<String> signals) {
        // The unit of date is set by the implementation, not here.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取Cmd4706响应
     *
     * @return 响应结果
     */
    default Observable<BaseResponse<Cmd4706SingleResponse>> getCmd4706Response() {
        return ServiceErrors.errorResult("nort support");
    }

    /**
     * 获取最新记录
     *
     * @param serialNumber 流水号
     * @return 最新记录结果
     */
    default Observable<BaseResponse<ChargingStatusInfo>> queryLastRecord(String serialNumber) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询设备实时KPI
     *
     * @param deviceDn 设备Dn
     * @param signals  信号列表
     * @return 设备实时信息
     */
    default Observable<BaseResponse<DeviceRealInfoBean>> queryDeviceRealKpi(String deviceDn, List<String> signals) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 扫描wifi
     *
     * @param wifiMode wifi模式
     * @return 扫描Wifi数据
     */
    default Observable<BaseResponse<WifiResultBean>> scanWifi(ChargerWifiMode wifiMode) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询设备数量
     *
     * @param type                 类型
     * @param dn                   Dn
     * @param deviceFilterTypeBean 设备过滤类型
     * @return 设备数量
     */
    default Observable<BaseResponse<DeviceNumBean>> queryDeviceNum(String type, String dn, DeviceFilterTypeBean deviceFilterTypeBean) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 是否支持实时数据
     *
     * @return 是否支持
     */
    default Observable<Boolean> queryLiveDataSupport() {
        // Fails instead of emitting false, so callers cannot treat the default as "no live data"
        // without handling the error.
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    /**
     * 获取预约配置
     *
     * @param chargeGunNumber 充电枪号
     * @return 预约配置
     */
    default Observable<BaseResponse<AppointmentConfig>> getAppointmentConfig(int chargeGunNumber) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 自动鉴权
     *
     * @param callback 鉴权回调
     */
    default void autoAuthenticate(AutoAuthCallback callback) {
    }

    /**
     * 查询月充电记录
     *
     * @param param 查询参数
     * @return 月充电记录
     */
    default Observable<BaseResponse<List<MonthChargeRecordBean>>> queryMonthChargeRecords(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电状态信息
     *
     * @param chargeGunNumber 充电枪号
     * @return 充电状态信息
     */
    default Observable<BaseResponse<ChargingStatusInfo>> queryChargingStatusInfo(int chargeGunNumber) {
        // Same result type as queryChargingRecord and queryLastRecord, but this default fails with
        // UnsupportedOperationException rather than a ServiceErrors result.
        return Observable.error(new UnsupportedOperationException("not support"));
    }

    /**
     * 获取充电记录
     *
     * @param startIndex 起始位置
     * @param numbers    条数
     * @return 充电列表
     */
    default Observable<BaseResponse<List<ChargingRecordItem>>> queryChargingRecords(int startIndex, int numbers) {
        // Validation of startIndex and numbers, including zero or negative values, is left to the
        // implementation.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取充电记录
     *
     * @param param 查询参数
     * @return 充电记录分页
     */
    default Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取最近充电记录
     *
     * @param gunNumber 枪号
     * @param count     条数
     * @return 充电列表
     */
    default Observable<BaseResponse<List<ChargingRecordItem>>> queryRecentRecords(int gunNumber, int count) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置设备WIFI
     *
     * @param wifiBean wifi信息
     * @return 返回结果
     */
    default Observable<BaseResponse<Object>> wifiSetting(WifiBean wifiBean) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 启动充电
     *
     * @param paramBean 启动充电参数
     * @return 充电结果
     */
    default Observable<BaseResponse<Void>> startCharging(StartChargingParamBean paramBean) {
        // This overload's default reports "Supports http only." rather than "not support", so
        // callers can tell it apart from the gun-number overload.
        return ServiceErrors.errorResult("Supports http only.");
    }

    /**
     * 停止充电
     *
     * @param paramBean 停止充电参数
     * @return 充电结果
     */
    default Observable<BaseResponse<Void>> stopChargingByParam(StopChargingParamBean paramBean) {
        // Takes a parameter bean, unlike stopCharging above, and shares the "Supports http only."
        // default.
        return ServiceErrors.errorResult("Supports http only.");
    }

    /**
     * 设置定时充电
     *
     * @param param 定时充电参数
     * @return 设置结果
     */
    default Observable<BaseResponse<Object>> setTimedCharge(TimeChargeParamBean param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 一键预约
     *
     * @param paramBean 预约参数
     * @return 预约结果
     */
    default Observable<BaseResponse<Void>> startAppointment(StartAppointmentParamBean paramBean) {
        // Also defaults to "Supports http only." rather than "not support".
        return ServiceErrors.errorResult("Supports http only.");
    }

    /**
     * 检测设备
     *
     * @param interval 间隔
     * @param timeout  超时时间
     * @return 检测结果
     */
    default Observable<BaseResponse<CheckDeviceResultBean>> checkDevice(long interval, long timeout) {
        // interval and timeout carry no unit here; the implementation defines both.
        return ServiceErrors.errorResult("not support");
    }
}
