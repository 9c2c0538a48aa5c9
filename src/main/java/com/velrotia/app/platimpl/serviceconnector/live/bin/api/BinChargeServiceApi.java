package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.renbedor.bean.AppointmentConfig;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.ChargingConfig;
import com.velrotia.app.platform.renbedor.bean.ChargingInformationBean;
import com.velrotia.app.platform.renbedor.bean.ChargingRecordItem;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.renbedor.bean.LockConfig;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.StartChargeV2Bean;
import com.velrotia.app.platform.renbedor.bean.StopChargeV2Bean;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LiveAlarmInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd4002ParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSimpleBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.QueryLatestRecordParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd4016Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5007Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5008Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5100Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5102Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5104Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5105Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5107Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5108Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5109Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0503Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4002Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4003Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4707Parse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd5002Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd5007Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd5008Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd510FParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd5110Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd5110V2Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmdF003Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmdF004Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmdStatusParser;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.bin.helper.BinDeviceCheckHelper;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinRequest;
import app.bin.protocol.DefaultResponseParser;

/**
 * 充电桩业务接口 (BIN): self check, charging start/stop, charging configuration, records, time and
 * Wi-Fi. Observable methods answer asynchronously, methods returning a bean block for the answer,
 * and void methods only send (the device's answer, if any, arrives as a pushed command).
 */
public interface BinChargeServiceApi {
    /**
     * 准备设备自检，返回准备结果
     */
    @BinRequest(type = BinCommandCode.CMD_510F, paramsParseClass = BinCmd510FParser.class,
            responseParseClass = BinCmd510FParser.class)
    @BinCommand(type = BinCommandCode.CMD_510F, paramsParseClass = BinCmd510FParser.class,
            responseParseClass = BinCmd510FParser.class)
    Observable<BaseResponse<Integer>> prepareCheckDevice(BinDeviceCheckHelper.CheckParam checkParam);

    /**
     * 查询设备自检结果
     */
    @BinRequest(type = BinCommandCode.CMD_5110, paramsParseClass = BinCmd5110Parser.class,
            responseParseClass = BinCmd5110Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5110, paramsParseClass = BinCmd5110Parser.class,
            responseParseClass = BinCmd5110Parser.class)
    Observable<BaseResponse<CheckDeviceResultBean>> checkDevice(BinDeviceCheckHelper.CheckParam checkParam);

    /**
     * 查询开站自检状态 (same request as checkDevice, answer read per device)
     */
    @BinRequest(type = BinCommandCode.CMD_5110, paramsParseClass = BinCmd5110V2Parser.class,
            responseParseClass = BinCmd5110V2Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5110, paramsParseClass = BinCmd5110V2Parser.class,
            responseParseClass = BinCmd5110V2Parser.class)
    Observable<BaseResponse<OpenSiteStationRespBean>> checkSelfTestStatus(
            BinDeviceCheckHelper.CheckParam checkParam);

    /**
     * 查询活动告警
     */
    @BinRequest(type = BinCommandCode.CMD_0503, responseParseClass = BinCmd0503Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0503, responseParseClass = BinCmd0503Parser.class)
    Observable<List<LiveAlarmInfo>> getAlarmList(@BinField(len = BinLength.LEN_UNFIXED) byte[] params);

    /**
     * 查询最新记录同步号
     *
     * @param count   查询数量
     * @param logType 记录类型
     */
    @BinRequest(type = BinCommandCode.CMD4_4706, responseParseClass = DefaultResponseParser.class,
            responseClass = Cmd4706SingleResponse.class)
    Observable<BaseResponse<Cmd4706SingleResponse>> syncLatestRecordNumber(
            @BinField(len = BinLength.LEN_TWO) int count, @BinField(len = BinLength.LEN_TWO) int logType);

    /**
     * 同步查询日志同步号，与syncLatestRecordNumber同一命令
     */
    @BinRequest(type = BinCommandCode.CMD4_4706, responseParseClass = DefaultResponseParser.class,
            responseClass = Cmd4706SingleResponse.class)
    BaseResponse<Cmd4706SingleResponse> queryLogSyncNo(@BinField(len = BinLength.LEN_TWO) int flag,
            @BinField(len = BinLength.LEN_TWO) int logType);

    /**
     * 查询最近的充电记录
     */
    @BinRequest(type = BinCommandCode.CMD4_4707, paramsParseClass = BinCmd4707Parse.class,
            responseParseClass = BinCmd4707Parse.class)
    Observable<BaseResponse<List<ChargingRecordItem>>> queryLatestRecord(QueryLatestRecordParamBean param);

    /**
     * 设置设备时间和时区索引 (the third argument is not sent)
     */
    @BinRequest(type = BinCommandCode.CMD4_4002, paramsParseClass = BinCmd4002Parser.class,
            responseParseClass = BinCmd4002Parser.class)
    Observable<BaseResponse<BinSimpleBean>> syncTime(byte[] time, int timeZoneIndex, int reserved);

    /**
     * 设置设备时间、城市码和夏令时
     */
    @BinRequest(type = BinCommandCode.CMD4_4002, paramsParseClass = BinCmd4002Parser.class,
            responseParseClass = BinCmd4002Parser.class)
    Observable<BaseResponse<BinSimpleBean>> syncTimeAndDts(Bin4Cmd4002ParamBean param);

    /**
     * 获取设备时间
     */
    @BinRequest(type = BinCommandCode.CMD4_4003, responseParseClass = BinCmd4003Parser.class)
    Observable<BaseResponse<DeviceTimeBean>> obtainDeviceTime();

    /**
     * 同步获取设备时间
     */
    @BinRequest(type = BinCommandCode.CMD4_4003, responseParseClass = BinCmd4003Parser.class)
    BaseResponse<DeviceTimeBean> obtainDeviceTimeSyc();

    /**
     * 获取上一次登录时间
     */
    @BinRequest(type = BinCommandCode.CMD4_4016, paramsParseClass = Bin4Cmd4016Parser.class,
            responseParseClass = Bin4Cmd4016Parser.class)
    Observable<BaseResponse<LoginUserInfoBean>> obtainLatestLoginTime();

    /**
     * 设置充电配置 (configType 0: 鉴权开关, 1: 预约)
     */
    @BinRequest(type = BinCommandCode.CMD_5007, paramsParseClass = BinCmd5007Parser.class,
            responseParseClass = BinCmd5007Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5007, paramsParseClass = BinCmd5007Parser.class,
            responseParseClass = BinCmd5007Parser.class)
    BaseResponse<ChargingConfig> setAppointmentConfig(ChargingConfig config);

    /**
     * 设置鉴权配置，与setAppointmentConfig同一命令
     */
    @BinRequest(type = BinCommandCode.CMD_5007, paramsParseClass = BinCmd5007Parser.class,
            responseParseClass = BinCmd5007Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5007, paramsParseClass = BinCmd5007Parser.class,
            responseParseClass = BinCmd5007Parser.class)
    BaseResponse<ChargingConfig> setAuthConfig(ChargingConfig config);

    /**
     * 查询预约配置
     */
    @BinRequest(type = BinCommandCode.CMD_5008, responseParseClass = BinCmd5008Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5008, responseParseClass = BinCmd5008Parser.class)
    Observable<BaseResponse<AppointmentConfig>> queryAppointmentConfig(
            @BinField(len = BinLength.LEN_TWO) int chargeGunNumber, @BinField(len = BinLength.LEN_FOUR) int configType,
            @BinField(len = BinLength.LEN_FOUR) int dataLength);

    /**
     * 查询鉴权(锁)配置
     */
    @BinRequest(type = BinCommandCode.CMD_5008, responseParseClass = DefaultResponseParser.class,
            responseClass = LockConfig.class)
    @BinCommand(type = BinCommandCode.CMD_5008, responseParseClass = DefaultResponseParser.class,
            responseClass = LockConfig.class)
    Observable<BaseResponse<LockConfig>> queryAuthConfig(
            @BinField(len = BinLength.LEN_TWO) int chargeGunNumber, @BinField(len = BinLength.LEN_FOUR) int configType,
            @BinField(len = BinLength.LEN_FOUR) int dataLength);

    /**
     * 配置充电桩功能
     */
    @BinRequest(type = BinCommandCode.CMD4_5007, paramsParseClass = Bin4Cmd5007Parser.class,
            responseParseClass = Bin4Cmd5007Parser.class)
    Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean config);

    /**
     * 查询充电桩功能配置
     */
    @BinRequest(type = BinCommandCode.CMD4_5008, paramsParseClass = Bin4Cmd5008Parser.class,
            responseParseClass = Bin4Cmd5008Parser.class)
    Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean config);

    /**
     * 查询充电中信息
     */
    @BinRequest(type = BinCommandCode.CMD_5002, responseParseClass = BinCmd5002Parser.class)
    @BinCommand(type = BinCommandCode.CMD_5002, responseParseClass = BinCmd5002Parser.class)
    Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(
            @BinField(len = BinLength.LEN_TWO) int chargeGunNumber);

    /**
     * 准备启动充电
     */
    @BinRequest(type = BinCommandCode.CMD_5009, responseParseClass = DefaultResponseParser.class,
            responseClass = PrepareChargingStartResponse.class)
    @BinCommand(type = BinCommandCode.CMD_5009, responseParseClass = DefaultResponseParser.class,
            responseClass = PrepareChargingStartResponse.class)
    BaseResponse<PrepareChargingStartResponse> prepareStartCharging(
            @BinField(len = BinLength.LEN_TWO) int chargeGunNumber, @BinField(len = BinLength.LEN_40) String orderNo,
            @BinField(len = BinLength.LEN_FOUR) int startReason);

    /**
     * 启动充电，结果由设备以5001上报
     */
    @BinRequest(type = BinCommandCode.CMD_5000)
    @BinCommand(type = BinCommandCode.CMD_5000)
    void startCharging(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_40) String orderNo, @BinField(len = BinLength.LEN_FOUR) int startReason);

    /**
     * 应答设备的启动充电结果 (5001)
     */
    @BinRequest(type = BinCommandCode.CMD_5001)
    @BinCommand(type = BinCommandCode.CMD_5001)
    void startChargingReport(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_40) String orderNo, @BinField(len = BinLength.LEN_40) String serialNumber);

    /**
     * 停止充电，结果由设备以5005上报
     */
    @BinRequest(type = BinCommandCode.CMD_5004)
    @BinCommand(type = BinCommandCode.CMD_5004)
    void stopCharging(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_40) String orderNo, @BinField(len = BinLength.LEN_40) String serialNumber);

    /**
     * 应答设备的停止充电结果 (5005)
     */
    @BinRequest(type = BinCommandCode.CMD_5005)
    @BinCommand(type = BinCommandCode.CMD_5005)
    void stopChargingResultReport(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_40) String orderNo, @BinField(len = BinLength.LEN_40) String serialNumber);

    /**
     * 设置枪的启动权限
     */
    @BinRequest(type = BinCommandCode.CMD_500A, responseParseClass = BinCmdStatusParser.class)
    @BinCommand(type = BinCommandCode.CMD_500A, responseParseClass = BinCmdStatusParser.class)
    Observable<BaseResponse<Integer>> confirmPermission(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_FOUR) int startRole);

    /**
     * 设置充电计划
     */
    @BinRequest(type = BinCommandCode.CMD_5013, responseParseClass = BinCmdStatusParser.class)
    @BinCommand(type = BinCommandCode.CMD_5013, responseParseClass = BinCmdStatusParser.class)
    Observable<BaseResponse<Integer>> setChargeOrder(@BinField(len = BinLength.LEN_TWO) int chargeGunNumber,
            @BinField(len = BinLength.LEN_FOUR) int chargeSwitch, @BinField(len = BinLength.LEN_20) String startTime,
            @BinField(len = BinLength.LEN_20) String endTime);

    /**
     * 扫描Wi-Fi
     */
    @BinRequest(type = BinCommandCode.CMD_F003, paramsParseClass = BinCmdF003Parser.class,
            responseParseClass = BinCmdF003Parser.class)
    @BinOutTime(30 * 1000)
    Observable<BaseResponse<WifiResultBean>> scanWifi(ChargerWifiMode wifiMode);

    /**
     * 设置Wi-Fi
     */
    @BinRequest(type = BinCommandCode.CMD_F004, paramsParseClass = BinCmdF004Parser.class,
            responseParseClass = BinCmdF004Parser.class)
    Observable<BaseResponse<Object>> wifiSetting(WifiBean wifiBean);

    /**
     * 有序充电功能参数配置
     */
    @BinRequest(type = BinCommandCode.CMD4_5107, paramsParseClass = Bin4Cmd5107Parser.class,
            responseParseClass = Bin4Cmd5107Parser.class)
    Observable<BaseResponse<ChargerOrderlyChargingBean>> requestFunctionParamConfiguration(
            ChargerOrderlyChargingBean request);

    /**
     * 有序充电功能参数查询
     */
    @BinRequest(type = BinCommandCode.CMD4_5108, paramsParseClass = Bin4Cmd5108Parser.class,
            responseParseClass = Bin4Cmd5108Parser.class)
    Observable<BaseResponse<ChargerOrderlyChargingBean>> requestFunctionParameterQuery(
            ChargerOrderlyChargingBean request);

    /**
     * 鉴权确认
     */
    @BinRequest(type = BinCommandCode.CMD4_5109, paramsParseClass = Bin4Cmd5109Parser.class,
            responseParseClass = Bin4Cmd5109Parser.class)
    Observable<BaseResponse<ChargerOrderlyChargingBean>> requestAuthenticationConfirmation(
            ChargerOrderlyChargingBean request);

    /**
     * 准备启动充电 (V2)
     */
    @BinRequest(type = BinCommandCode.CMD4_5100, paramsParseClass = Bin4Cmd5100Parser.class,
            responseParseClass = Bin4Cmd5100Parser.class)
    BaseResponse<StartChargeV2Bean> prepareStartChargingV2(StartChargeV2Bean request);

    /**
     * 查询充电信息 (V2)
     */
    @BinRequest(type = BinCommandCode.CMD4_5102, paramsParseClass = Bin4Cmd5102Parser.class,
            responseParseClass = Bin4Cmd5102Parser.class)
    Observable<BaseResponse<ChargingInformationBean>> queryChargingInformationV2(ChargingInformationBean request);

    /**
     * 停止充电 (V2)，结果由设备以5105上报
     */
    @BinRequest(type = BinCommandCode.CMD4_5104, paramsParseClass = Bin4Cmd5104Parser.class,
            responseParseClass = Bin4Cmd5104Parser.class)
    Observable<BaseResponse<StopChargeV2Bean>> stopChargingV2(StopChargeV2Bean request);

    /**
     * 应答设备的停止充电结果 (V2, 5105)
     */
    @BinRequest(type = BinCommandCode.CMD4_5105, paramsParseClass = Bin4Cmd5105Parser.class)
    void stopChargingResultReportV2(StopChargeV2Bean request);
}
