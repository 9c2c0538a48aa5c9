/*
 * Declares the commercial-platform service contract as an interface in which every method has a
 * default body, so an implementing class overrides only the operations its platform provides and
 * inherits a not-supported answer for the rest. Each default returns an Observable of BaseResponse
 * and reads none of its parameters. Most defaults call errorResult with NOT_SUPPORT_MESSAGE, the
 * constant declared in ChargerControlApi, so both interfaces share one text. Five of the signal
 * methods instead delegate to UnsupportedResults.unsupported. No state is held and no call order
 * is required.
 */
package app.renbedor.api;

import static app.renbedor.api.ChargerControlApi.NOT_SUPPORT_MESSAGE;
import static com.velrotia.app.platform.alarmmanager.ServiceErrors.errorResult;

import com.velrotia.app.platform.renbedor.bean.BusinessPlatformSignBean;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;
import com.velrotia.app.platform.renbedor.bean.PortDeviceInfoBean;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商业化平台接口服务
 */
public interface BusinessPlatformApi {
    /**
     * 下发多个信号量
     *
     * @param devTypeId          设备类型Id
     * @param devId              设备Id
     * @param liveSignalInfoList 信号量列表
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> writeLiveSignals(String devTypeId, String devId,
            List<LiveSignalInfo> liveSignalInfoList) {
        // This falls back through UnsupportedResults.unsupported rather than errorResult, so any
        // caller that recognises the not-supported answer by NOT_SUPPORT_MESSAGE should be checked
        // against this form too; devTypeId, devId and the list are never read.
        return UnsupportedResults.unsupported();
    }

    /**
     * 数采维护-服务管理状态查询
     *
     * @return 服务管理列表
     */
    default Observable<BaseResponse<List<ChargeOneOmServerInfoBean>>> getServerManageList() {
        // No list is built, empty or otherwise; an implementation that supports server management
        // must override this to emit its ChargeOneOmServerInfoBean entries.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 数采维护-设置服务管理状态
     *
     * @param nameResId nameResId
     * @param status    status
     * @return String
     */
    default Observable<BaseResponse<String>> setServerStatus(String nameResId, int status) {
        // nameResId and status pass unchecked; any allowed range for status is set only by an
        // overriding class, since this default accepts every int and ignores it.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取信任证书列表
     *
     * @param devId 设备Id
     * @param appId appId
     * @return TrustCertificateListBean
     */
    default Observable<BaseResponse<TrustCertificateListBean>> getTrustCertificateList(String devId, int appId) {
        // Both devId and appId are ignored, so the default gives the same not-supported answer for
        // any device or app id, a null devId included.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 变更运行模式
     *
     * @param mode mode
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> setRunMode(String mode) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询系统版本
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getPlatformVersion() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取证书启用开关
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getCertificationEnable() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 查询系统运行状态
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getSystemStatus() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置商业化平台使能开关flag
     *
     * @param enabled enabled
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> setEnabledFlag(String enabled) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询Cloud的上报信息
     *
     * @return MqttSignalBean
     */
    default Observable<BaseResponse<MqttSignalBean>> getMqttSignal() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 设置物理设备信号量
     *
     * @param devId devId
     * @param value value
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> setDeviceValue(String devId, String value) {
        // The new value arrives as a String; converting it to the signal's type is left to the
        // override, as this default never parses it.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取已上线的物理设备数量
     *
     * @return Integer
     */
    default Observable<BaseResponse<Integer>> getOnlineCount() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询设备实时信号(商业化)
     *
     * @param devId devId
     * @return 设备实时信号
     */
    default Observable<BaseResponse<LiveSignalInfo>> getDeviceSignal(String devId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询信道信息
     *
     * @return List PortDeviceInfoBean
     */
    default Observable<BaseResponse<List<PortDeviceInfoBean>>> listPortDevices() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取文件上传的服务器地址
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getServerAddress() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取IEC61850扩展信号配置
     *
     * @return IecSignalData
     */
    default Observable<BaseResponse<IecSignalData>> getIecSignal() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 补录商业化平台IEC61850扩展信号配置
     *
     * @param iecSignalData iecSignalData
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> writeIecSignal(IecSignalData iecSignalData) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询主机名
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getHostName() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询设备序列号
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getSerialNumber() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 是否已入网
     */
    default Observable<BaseResponse<Boolean>> isStateActive(String stateId) {
        // Shares its String stateId argument with isStateEnabled, but the two checks default
        // separately, so overriding one leaves the other answering not supported.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 是否已启用
     *
     * @return BaseResponse<Boolean>
     */
    default Observable<BaseResponse<Boolean>> isStateEnabled(String stateId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 验证企业平台
     *
     * @return Boolean
     */
    default Observable<BaseResponse<Boolean>> verifyEnterprise(String enterprise) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询设备描述
     *
     * @return String
     */
    default Observable<BaseResponse<String>> getDescription() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取商业化平台签名
     *
     * @return BusinessPlatformSignBean
     */
    default Observable<BaseResponse<BusinessPlatformSignBean>> getBusinessPlatformSign() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 查询私有协议巡检信息
     */
    default Observable<BaseResponse<OperationInfoBean>> getOperationInfo() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 更新私有协议巡检信息
     *
     * @param bean bean
     */
    default Observable<BaseResponse<Boolean>> updateOperationInfo(OperationInfoBean bean) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * get FeatureStatus
     */
    default Observable<BaseResponse<String>> getFeatureStatus(int id) {
        // Paired with setFeatureStatus through the same int id; overriding only one half leaves
        // the other reporting not supported.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * set FeatureStatus
     */
    default Observable<BaseResponse<String>> setFeatureStatus(int id, int status) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 从edgebox获取配置参数
     *
     * @return BaseResponse
     */
    default Observable<BaseResponse<MqttParamBean>> getMqttParam() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取区域代码
     *
     * @return BaseResponse
     */
    default Observable<BaseResponse<String>> getRegionCode() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取时区
     *
     * @return BaseResponse
     */
    default Observable<BaseResponse<String>> getTimeZone() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 获取共享冲突ip数据
     */
    default Observable<BaseResponse<ConflictIpBean>> getConflictIp() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 检查ip是否可用
     */
    default Observable<BaseResponse<Boolean>> checkIpAvailable(String ip) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 上传信任证书列表
     */
    default Observable<BaseResponse<Integer>> uploadTrustCertificates(
            TrustCertificateListBean bean) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * 上传mqtt服务器配置参数
     */
    default Observable<BaseResponse<Boolean>> setMqttParam(MqttParamBean bean) {
        // Write half of getMqttParam; each defaults on its own, so a platform that supports MQTT
        // configuration has to override both to make a read-back of a written value possible.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * bindPortProtocol
     */
    default Observable<BaseResponse<Boolean>> bindPortProtocol(String portId, String protocolId) {
        // Paired with unbindPortProtocol on the same portId and protocolId arguments; the default
        // keeps no binding record, so an unbind after a bind here meets no state.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * unbindPortProtocol
     */
    default Observable<BaseResponse<Boolean>> unbindPortProtocol(String portId, String protocolId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * openPort
     */
    default Observable<BaseResponse<Boolean>> openPort(String port) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * configureProtocolAddressRange
     */
    default Observable<BaseResponse<Boolean>> configureProtocolAddressRange(String protocolId, String minAddr,
            String maxAddr, String baudRate) {
        // All four range and rate arguments arrive as Strings; the default parses none of them, so
        // no ordering between minAddr and maxAddr is enforced at this level.
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 切换设备对接模式
     */
    default Observable<BaseResponse<Boolean>> switchMode(String mode) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Whether the device supports the given signal; like the other queries here, a platform
     * that doesn't override it answers not supported.
     */
    default Observable<BaseResponse<Boolean>> querySignalSupport(String deviceId, String signalId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * checkTypeSupported
     */
    default Observable<BaseResponse<Boolean>> checkTypeSupported(String typeId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 设置商业化平台信号值
     */
    default Observable<BaseResponse<Boolean>> setSignalValue(String signalId, String signalValue) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 查询网络模式优先级
     */
    default Observable<BaseResponse<NetworkModePriorityBean>> getNetworkModePriority(int type) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 查询信号名称
     */
    default Observable<BaseResponse<String>> getSignalName(String devId, String sigId) {
        // Like writeLiveSignals, this uses UnsupportedResults.unsupported instead of errorResult,
        // as do checkSignalOnline and the two batch reads below.
        return UnsupportedResults.unsupported();
    }

    /*
     * 查询商业化平台的最大并发连接数
     */
    default Observable<BaseResponse<Integer>> getMaxConnections() {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 商业化平台批量查询指定信号量状态（上下线）
     *
     * @return : 信号量状态
     */
    default Observable<BaseResponse<Boolean>> checkSignalOnline(String devId, String sigId) {
        return UnsupportedResults.unsupported();
    }

    /*
     * 释放holder
     */
    default Observable<BaseResponse<Boolean>> releaseHolder(String holder) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /*
     * 信号量批量查询
     */
    default Observable<BaseResponse<HashMap<String, LiveSignalInfo>>> querySignalsByDevice(String devTypeId, String devId,
        List<String> sigIdList) {
        // Returns a HashMap keyed by String, while listDeviceSignals takes the same three
        // arguments and returns a List; an empty or null sigIdList gets the same not-supported
        // answer as any other.
        return UnsupportedResults.unsupported();
    }

    /**
     * List-shaped counterpart of querySignalsByDevice; an implementation offering batch signal
     * reads may need to override both, because callers can ask for either shape.
     */
    default Observable<BaseResponse<List<LiveSignalInfo>>> listDeviceSignals(String devTypeId, String devId,
        List<String> sigIdList) {
        return UnsupportedResults.unsupported();
    }

    /**
     * Receives its settings as a String-to-String map; the default ignores the map, whether null,
     * empty or full.
     */
    default Observable<BaseResponse<Boolean>> applyConfig(Map<String, String> data) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }

    /**
     * Takes a portId, unlike listPortDevices, which takes no argument; both return
     * PortDeviceInfoBean lists and both default to errorResult with NOT_SUPPORT_MESSAGE.
     */
    default Observable<BaseResponse<List<PortDeviceInfoBean>>> listDevicesOnPort(String portId) {
        return errorResult(NOT_SUPPORT_MESSAGE);
    }
}
