package app.live;

import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.generalmanager.bean.IPControlIpInfo;
import com.velrotia.app.platform.generalmanager.bean.LocalIpInfo;
import com.velrotia.app.platform.generalmanager.bean.VlanResponseEnity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.serviceconnector.live.bean.ConfigFileInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.core.Observable;

/**
 * 采集器的服务接口
 *
 */
public interface LiveService {
    /**
     * Implementations must provide getPlatformVersion, queryLiveSessionUrl, saveSupportFeature,
     * getConfigFileInfo and createSupportFeature. Every other query has a default that reports
     * "not support".
     */
    String EQUIP_TYPE_SORT = "equip_type_sort";
    String EQUIP_INFO_QUERY = "equip_info_query";

    /**
     * 获取采集器平台版本
     *
     * @return 采集器的平台版本信息
     */
    Observable<PlatformVersionInfo> getPlatformVersion();

    /**
     * 获取采集器会话使用的 URL
     *
     * @param versionInfoMap 请求参数
     * @return 采集器平台会话使用的 url
     */
    Observable<String> queryLiveSessionUrl(Map<String, String> versionInfoMap);

    /**
     * 获取登录后首页可以查询的信息
     *
     * @param params 查询参数
     * @return 登录后首页可以查询的属性标签
     */
    default Observable<BaseResponse<String>> queryLiveStatus(Map<String, String> params) {
        // The default returns the "not support" error result rather than an empty response, so
        // callers get the error path unless the implementation overrides this.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询设备信息
     *
     * @param params 查询参数
     * @return 设备信息
     */
    default Observable<BaseResponse<String>> queryDeviceInfo(Map<String, String> params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取采集器支持的能力
     *
     * @return 是否支持
     */
    default Observable<Boolean> hasCapability() {
        // Defaults to an error, not to false, so a missing override cannot be read as "no
        // capability".
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取监控配置
     *
     * @param params 查询参数
     * @return 监控配置
     */
    default Observable<BaseResponse<String>> querySettings(Map<String, String> params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置IP控制信息
     *
     * @param mDscpInfo DSCP 信息
     * @param setIpInfoState 设置状态
     * @param mUnselectedTag 未选中的标签
     * @param mSelectedTag 选中的标签
     * @return 设置结果
     */
    default Observable<BaseResponse<String>> setIpControl(String mDscpInfo, String setIpInfoState,
                                                       String mUnselectedTag, String mSelectedTag) {
        // None of the four arguments is used by the default.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Query device
     *
     * @param params Query parameter
     * @return Device information
     */
    default Observable<BaseResponse<String>> queryEquipment(Map<String, String> params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Get IpControl Info
     *
     * @param params eth
     * @return IpControl Info
     */
    default Observable<BaseResponse<IPControlIpInfo>> getIpControlInfo(Map<String, String> params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * Get Vlan Info
     *
     * @return VlanInfo
     */
    default Observable<BaseResponse<VlanResponseEnity>> getVlanInfo() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * GetDeviceList
     *
     * @param requestType 请求类型
     * @return 设备列表
     */
    default Observable<BaseResponse<List<Device>>> getDeviceList(String requestType) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取告警详情
     *
     * @param deviceId 设备id
     * @return 告警详情数据
     */
    default Observable<BaseResponse<Alarm>> getAlarmDetail(String deviceId) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 读取配置文件
     *
     * @param path 路径
     * @return 配置文件路径
     */
    default Observable<String> loadConfigFile(String path) {
        // Both config file readers default to the same error and must be overridden separately.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 读取配置文件
     *
     * @param path 路径
     * @return 配置文件路径
     */
    default Observable<String> readConfigText(String path) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 保存支持的特性列表
     *
     * @param feature 特性列表
     */
    void saveSupportFeature(SupportFeature feature);

    /**
     * 获取配置文件信息
     *
     * @return 配置文件信息
     */
    ConfigFileInfo getConfigFileInfo();

    /**
     * 创建一个空的 SupportFeature
     *
     * @return SupportFeature
     */
    SupportFeature createSupportFeature();

    /**
     * 获取当前局部网络ip
     *
     * @return localIpInfo
     */
    default Observable<BaseResponse<LocalIpInfo>> getLocalIpInfo() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     *  查询的设备信息
     *
     * @param unitInfoList 设备单元信息
     * @param smuVersionCode Smu的版本号
     * @return acceptanceDeviceInfo
     */
    default Observable<BaseResponse<List<AcceptanceDeviceInfo>>> queryAcceptanceDevices(List<ImportedConfigFileInfo.UnitInfo> unitInfoList,
                                                                                     String smuVersionCode) {
        // The three acceptance queries share one signature, but each needs its own override;
        // overriding one leaves the others returning the error.
        return ServiceErrors.errorResult("not support");
    }

    /**
     *  查询设备列表
     *
     * @param unitInfoList 设备单元信息
     * @param smuVersionCode Smu的版本号
     * @return acceptanceDeviceInfo
     */
    default Observable<BaseResponse<List<AcceptanceDeviceInfo>>> queryAcceptanceDeviceList(List<ImportedConfigFileInfo.UnitInfo> unitInfoList,
                                                                                        String smuVersionCode) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 根据SMU 查询接入设备信息
     * @param unitInfoList 设备单元信息
     * @param smuVersionCode 版本号
     * @return 接入设备信息
     */
    default Observable<BaseResponse<List<AcceptanceDeviceInfo>>> queryAcceptanceDevicesBySmu(List<ImportedConfigFileInfo.UnitInfo> unitInfoList, String smuVersionCode) {
        return ServiceErrors.errorResult("not support");
    }
}
