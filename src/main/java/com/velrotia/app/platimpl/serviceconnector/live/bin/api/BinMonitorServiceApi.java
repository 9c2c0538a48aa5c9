/*
 * Declares device-monitoring calls over the binary protocol as annotated interface methods: device
 * info by id, the device tree, per-device and service signal lists, synchronized signal values,
 * capability negotiation, multi-level device capability and disconnect. Each method's command code
 * and reply parser sit in BinRequest (CMD4 codes) and BinCommand (CMD codes), and many methods
 * carry both. getServiceExtendedDevicesSignalInfo and getSynchronizeSignals carry only BinCommand,
 * and the last four methods carry only BinRequest. getServiceSignalInfo and
 * getServiceExtendedDevicesSignalInfo share CMD_0FC8 and a four-byte header, but differ in parser
 * and in header value: RESERVED_FIELD (0) against RESERVED_FIELD_SUPPORT_EXTENDED (1). The two
 * multi-level capability methods are identical except for asynchronous = true on the second.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd492AParamBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd4019Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd430DParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.Bin4Cmd492AParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0304Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd030DParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC2Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC5Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC8ExtendedDevicesParser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd0FC8Parser;
import com.velrotia.app.platimpl.serviceconnector.live.bin.parser.BinCmd4014Parser;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bin.protocol.BinRequest;
import app.bin.protocol.BinCommand;
import app.bin.protocol.BinField;
import app.bin.protocol.BinHeaderField;
import app.bin.protocol.BinOutTime;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinCommandCode;

/**
 * 获取监控信息接口
 *
 */
public interface BinMonitorServiceApi {
    /**
     * 协议中的忽略字段 默认值
     */
    int RESERVED_FIELD = 0;

    /**
     * 设备树结构返回数据标识位
     */
    int RESERVED_FIELD_SUPPORT_EXTENDED = 1;

    /**
     * Names CMD_0FC5 and the same BinCmd0FC5Parser under both annotations. The header holds
     * RESERVED_FIELD (0) in two bytes, and devId follows as a two-byte field, the same two-byte
     * layout getEquipmentSigIdList uses for its ids and sigType. The timeout is written as 30000,
     * the figure other methods write as 30 * 1000. getEquipmentList uses 20 * 1000 and disconnect
     * 3 * 1000, while negotiate and both multi-level capability requests set none.
     * getEquipmentList also maps to different codes per annotation: CMD4_430D with
     * Bin4Cmd430DParser, and CMD_030D with BinCmd030DParser.
     */
    @BinRequest(type = BinCommandCode.CMD_0FC5, responseParseClass = BinCmd0FC5Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0FC5, responseParseClass = BinCmd0FC5Parser.class)
    @BinOutTime(30000)
    @BinHeaderField(len = BinLength.LEN_TWO, value = RESERVED_FIELD)
    HashMap<String, Device> getEquipmentInfoByDevId(@BinField(len = BinLength.LEN_TWO) String devId);

    /**
     * 获取设备树
     *
     * @return 设备列表
     */
    @BinRequest(responseParseClass = Bin4Cmd430DParser.class, type = BinCommandCode.CMD4_430D)
    @BinCommand(type = BinCommandCode.CMD_030D, responseParseClass = BinCmd030DParser.class)
    @BinOutTime(20 * 1000)
    List<Device> getEquipmentList();

    /**
     * 获取ba信号
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     * @param sigType   信号类型
     * @return 信号
     */
    @BinRequest(type = BinCommandCode.CMD_0FC2, responseParseClass = BinCmd0FC2Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0FC2, responseParseClass = BinCmd0FC2Parser.class)
    @BinHeaderField(len = BinLength.LEN_TWO, value = RESERVED_FIELD)
    @BinOutTime(30 * 1000)
    BinSignalResponse getEquipmentSigIdList(
            @BinField(len = BinLength.LEN_TWO) String devTypeId,
            @BinField(len = BinLength.LEN_TWO) String devId,
            @BinField(len = BinLength.LEN_TWO) int sigType);

    /**
     * 获取服务信号
     *
     * @param deviceType 设备类型id
     * @return 信号
     */
    @BinRequest(type = BinCommandCode.CMD_0FC8, responseParseClass = BinCmd0FC8Parser.class)
    @BinCommand(type = BinCommandCode.CMD_0FC8, responseParseClass = BinCmd0FC8Parser.class)
    @BinHeaderField(len = BinLength.LEN_FOUR, value = RESERVED_FIELD)
    @BinOutTime(30 * 1000)
    ArrayList<Map<String, ArrayList<String>>> getServiceSignalInfo(@BinField(len = BinLength.LEN_TWO) int deviceType);

    /**
     * 获取扩展设备树
     *
     * @param deviceType 服务设备类型
     * @return 扩展设备树信号信息
     */
    @BinCommand(type = BinCommandCode.CMD_0FC8, responseParseClass = BinCmd0FC8ExtendedDevicesParser.class)
    @BinHeaderField(len = BinLength.LEN_FOUR, value = RESERVED_FIELD_SUPPORT_EXTENDED)
    @BinOutTime(30 * 1000)
    BinSignalResponse getServiceExtendedDevicesSignalInfo(@BinField(len = BinLength.LEN_TWO) int deviceType);

    /**
     * 获取同步信号值
     *
     * @param devTypeId 设备类型id
     * @param devId     设备id
     */
    @BinCommand(type = BinCommandCode.CMD_0304, responseParseClass = BinCmd0304Parser.class)
    @BinOutTime(30 * 1000)
    BinSignalResponse getSynchronizeSignals(
            @BinField(len = BinLength.LEN_TWO) String devTypeId,
            @BinField(len = BinLength.LEN_TWO) String devId);

    /**
     * 接口能力协商
     *
     * @param signals 能力列表
     * @return 协商结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4019, responseParseClass = Bin4Cmd4019Parser.class,
            paramsParseClass = Bin4Cmd4019Parser.class)
    Observable<BaseResponse<HashMap<Integer, BinCapability>>> negotiate(List<BinCapability> signals);

    /**
     * 获取多级设备能力
     * @param deviceTreeParamBean 参数
     * @return 多级设备能力
     */
    @BinRequest(type = BinCommandCode.CMD4_492A, responseParseClass = Bin4Cmd492AParser.class,
            paramsParseClass = Bin4Cmd492AParser.class)
    Observable<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>> requestMultiLevelDeviceCapability(
        Bin4Cmd492AParamBean deviceTreeParamBean);

    /**
     * 获取多级设备能力 - 异步
     *
     * @param deviceTreeParamBean 参数
     * @return 多级设备能力
     */
    @BinRequest(type = BinCommandCode.CMD4_492A, responseParseClass = Bin4Cmd492AParser.class,
            paramsParseClass = Bin4Cmd492AParser.class, asynchronous = true)
    Observable<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>>
        requestMultiLevelDeviceCapabilityAsynchronous(Bin4Cmd492AParamBean deviceTreeParamBean);

    /**
     * 断开连接
     *
     * @return 断开结果
     */
    @BinRequest(type = BinCommandCode.CMD4_4014, responseParseClass = BinCmd4014Parser.class)
    @BinHeaderField(len = BinLength.LEN_FOUR, value = RESERVED_FIELD)
    @BinOutTime(3 * 1000)
    boolean disconnect();
}
