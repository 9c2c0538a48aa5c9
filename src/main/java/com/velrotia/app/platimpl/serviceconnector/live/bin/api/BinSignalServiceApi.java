/*
 * Declares the binary-protocol calls for reading signal values, reading and writing alarm and
 * interface settings, setting device signal values, device self-check, an upgrade signal read and
 * MQTT registration data. Each method's annotations carry its whole wire mapping. BinRequest and
 * BinCommand give the command code and reply parser, BinHeaderField a fixed header value, BinField
 * the byte length of a scalar argument, and BinOutTime a timeout. deliverSetSignalsValue,
 * getMultiSignal and setMqttRegisterData pass their single bean through a named paramsParseClass
 * rather than through BinField. Return types mix Observable, plain lists and maps, Boolean and
 * BaseResponse, so callers of neighbouring methods handle results differently.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.signalmanager.BinSignalParamList;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingConfig;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd4C00Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd500FParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd5010Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4MqttParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0306Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0C00Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC0Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC1Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FCAParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4306Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd440FParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmdSetResultParser;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import app.bin.protocol.BinRequest;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinField;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinHeaderField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.DefaultResponseParser;

/**
 * Holds no fields. getSignalUpgrade and the MQTT pair put the same code in both annotations
 * (CMD4_440F, CMD_5012, CMD_5011), while the other dual-annotated methods pair a CMD4 code with
 * its CMD counterpart, such as CMD4_4306 with CMD_0306. getAlarmSettingSignal, getBInterfaceSignal
 * and setAlarmSettingSignal have only BinCommand. startDeviceSelfCheck, getDeviceSelfCheckStatus
 * and getMultiSignal have only BinRequest.
 */
public interface BinSignalServiceApi {

    /**
     * 番茄单腔遥信相关api
     *
     * <p>获取信号值</p>
     *
     * @return 获取信号结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4C00, responseParseClass = Bin4Cmd4C00Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0C00, responseParseClass = BinCmd0C00Parser.class)
    @BinOutTime(20 * 1000)
    Observable<List<LinkedHashMap<String, String>>> getSignal(List<BinSignalParam> signals);

    /**
     * Uses the same CMD4_4C00/CMD_0C00 mapping, parsers and 20 * 1000 timeout as getSignal, but is
     * declared to return the list itself rather than an Observable. getSignalSyncShort below
     * repeats it with only the timeout cut to 5 * 1000, so a change to the command or parsers here
     * belongs in all three. None of the three gives the signals list a BinField or a
     * paramsParseClass, whereas getMultiSignal sends its BinSignalParamList through
     * Bin4Cmd4C00Parser as its params parser.
     */
    @BinRequest(type = BinCommandCode.CMD4_4C00, responseParseClass = Bin4Cmd4C00Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0C00, responseParseClass = BinCmd0C00Parser.class)
    @BinOutTime(20 * 1000)
    List<LinkedHashMap<String, String>> getSignalSync(List<BinSignalParam> signals);

    /**
     * 获取信号值短超时时间
     *
     * @param signals signals
     * @return 获取信号结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4C00, responseParseClass = Bin4Cmd4C00Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0C00, responseParseClass = BinCmd0C00Parser.class)
    @BinOutTime(5 * 1000)
    List<LinkedHashMap<String, String>> getSignalSyncShort(List<BinSignalParam> signals);

    /**
     * Sends CMD4_500F through BinRequest alone, with no BinOutTime. It writes a two-byte header of
     * literal 0, then devTypeId and devId as two-byte fields in that order, and names
     * Bin4Cmd500FParser for the Integer reply. getDeviceSelfCheckStatus uses the same header and
     * argument layout under CMD4_5010 and returns an Observable of OpenSiteStationRespBean.
     * getMqttRegisterData likewise has a two-byte 0 header.
     */
    @BinRequest(type = BinCommandCode.CMD4_500F, responseParseClass = Bin4Cmd500FParser.class)
    @BinHeaderField(len = BinLength.LEN_TWO, value = 0)
    Integer startDeviceSelfCheck(@BinField(len = BinLength.LEN_TWO) int devTypeId,
        @BinField(len = BinLength.LEN_TWO) int devId);

    /**
     * 读取BInter告警设置的参数(番茄)
     *
     * @return 读取告警参数结果
     */
    @BinCommand(type = BinCommandCode.CMD_0FC1, responseParseClass = BinCmd0FC1Parser.class)
    @BinOutTime(20 * 1000)
    List<AlarmSettingSignal> getAlarmSettingSignal(String sig);

    /**
     * 获取设备自检状态
     *
     * @param devTypeId 设备Id类型
     * @param devId   设备ID
     * @return bean
     */
    @BinRequest(type = BinCommandCode.CMD4_5010, responseParseClass = Bin4Cmd5010Parser.class)
    @BinHeaderField(len = BinLength.LEN_TWO, value = 0)
    Observable<OpenSiteStationRespBean> getDeviceSelfCheckStatus(@BinField(len = BinLength.LEN_TWO) int devTypeId,
        @BinField(len = BinLength.LEN_TWO) int devId);

    /**
     * 读取Binter的参数设置(番茄)
     *
     * @return List<BinBInterfaceSetting>
     */
    @BinCommand(type = BinCommandCode.CMD_0FCA, responseParseClass = BinCmd0FCAParser.class)
    @BinHeaderField(len = BinLength.LEN_TWO, value = 0)
    @BinOutTime(20 * 1000)
    List<BinBInterfaceSetting> getBInterfaceSignal();

    /**
     * 设置BINTER告警设置信号
     *
     * @param s 告警设置配置
     * @return 设置结果
     */
    @BinCommand(type = BinCommandCode.CMD_0FC0, responseParseClass = BinCmd0FC0Parser.class)
    @BinOutTime(20 * 1000)
    Boolean setAlarmSettingSignal(@BinField(len = BinLength.LEN_ONE) List<AlarmSettingConfig> s);

    /**
     * 设置设备的遥信、遥测、和控制的信号量
     *
     * @param signalGroup signalGroup
     * @return 设置参数结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4306, responseParseClass = BinCmd4306Parser.class,
        paramsParseClass = BinCmd4306Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0306, responseParseClass = BinCmd0306Parser.class,
        paramsParseClass = BinCmd0306Parser.class)
    @BinOutTime(20 * 1000)
    HashMap<String, String> deliverSetSignalsValue(DeviceSignalGroup signalGroup);

    // region   U31相关接口

    @BinRequest(type = BinCommandCode.CMD4_440F, responseParseClass = BinCmd440FParser.class,
        paramsParseClass = BinCmd440FParser.class)
    @BinCommand(type = BinCommandCode.CMD4_440F, responseParseClass = BinCmd440FParser.class,
        paramsParseClass = BinCmd440FParser.class)
    @BinOutTime(5 * 1000)
    List<LinkedHashMap<String, String>> getSignalUpgrade();

    /**
     * 批量获取设备信号接口
     *
     * @param signalParamList signalParamList
     * @return 信号值列表
     */
    @BinRequest(type = BinCommandCode.CMD4_4C00, responseParseClass = Bin4Cmd4C00Parser.class,
        paramsParseClass = Bin4Cmd4C00Parser.class)
    @BinOutTime(20 * 1000)
    List<LinkedHashMap<String, String>> getMultiSignal(BinSignalParamList signalParamList);

    /**
     * 获取MQTT注册数据
     *
     * @return 注册数据
     */
    @BinCommand(type = BinCommandCode.CMD_5012, responseParseClass = DefaultResponseParser.class,
            responseClass = MqttParamBean.class)
    @BinRequest(type = BinCommandCode.CMD_5012, responseParseClass = DefaultResponseParser.class,
            responseClass = MqttParamBean.class)
    @BinHeaderField(len = BinLength.LEN_TWO, value = 0)
    BaseResponse<MqttParamBean> getMqttRegisterData();

    /**
     * 设置MQTT注册数据
     *
     * @param mqttParamBean mqttParamBean
     * @return 设置结果
     */
    @BinCommand(type = BinCommandCode.CMD_5011, responseParseClass = BinCmdSetResultParser.class,
            paramsParseClass = Bin4MqttParser.class)
    @BinRequest(type = BinCommandCode.CMD_5011, responseParseClass = BinCmdSetResultParser.class,
            paramsParseClass = Bin4MqttParser.class)
    Boolean setMqttRegisterData(MqttParamBean mqttParamBean);

// endregion   U31相关接口
}
