package cloud;

import android.util.Pair;

import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.cloud.bean.DeviceRealtimeInfoBean;
import com.velrotia.app.platform.cloud.bean.MQTTBean;
import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.DevicePortSubmitBean;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.StaticResUrlParams;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import app.mapper.ListResponseFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * app 和云平台数据交互接口
 */
public interface CloudService {
    /**
     * 提交设备端口
     *
     * @param submitBeans 设备端口
     * @return 请求结果
     */
    default Observable<BaseResponse<String>> submitDevicePorts(List<DevicePortSubmitBean> submitBeans) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 提交时间信息到服务端
     *
     * @param timeInfo 时间信息
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> setTimeInfo(TimeInfo timeInfo) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 提交时区到服务器
     *
     * @param timezone 请求参数{@link TimeInfo.TimeZone}
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> setTimeZone(TimeInfo.TimeZone timezone) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取服务器版本号
     *
     * @return 版本号
     */
    default Observable<BaseResponse<String>> queryResult() {
        return ServiceErrors.errorResult("not support");
    }

    default Observable<BaseResponse<String>> getVersion() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 下载文件
     *
     * @param url 文件地址
     * @return 文件响应体
     */
    default Observable<ResponseBody> downloadFile(String url) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询实时数据
     *
     * @param queryDataParam 查询参数
     * @return 请求结果
     */
    default Observable<BaseResponse<DeviceRealtimeInfoBean>> queryRealtimeInfo(@NonNull
                                                                                    Map<String, Object> queryDataParam) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询mqtt需要发送的点，从而接收到相应的点信息
     *
     * @param params 查询参数
     * @return 请求结果
     */
    default Observable<BaseResponse<List<SignalDataGroupBean>>> querySignalData(@NonNull Map<String, Object> params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询数据
     *
     * @param param 查询参数
     * @return 请求结果
     */
    default Observable<BaseResponse<Object>> queryData(Map<String, Object> param) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-获取服务器端配置
     *
     * @param useCache 是否使用缓存
     * @return 请求结果
     */
    default Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取云端pushToken
     *
     * @return 请求结果
     */
    default Observable<BaseResponse<String>> getPushToken() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * check参数
     *
     * @param checkParams 参数
     * @return BaseResponse 基本结果
     */
    default Observable<BaseResponse<Boolean>> checkParam(Map<String, Object> checkParams) {
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * 获取信息
     *
     * @return BaseResponse
     */
    default Observable<BaseResponse<Boolean>> isSupported() {
        return Observable.just(new BaseResponse<>(false));
    }

    /**
     * 是否是品牌设备
     *
     * @return true: 品牌设备
     */
    default Observable<BaseResponse<Boolean>> isBrandDevice() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取页面信息
     *
     * @param scene    场景
     * @param type     类型
     * @param pageName 页面名称
     * @return 请求结果
     */
    default Observable<BaseResponse<String>> getPageInfo(String scene, String type, String pageName) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-保存服务器端服务器
     *
     * @param serverInfo 服务器信息
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> saveServerInfo(ServerInfo serverInfo) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-手机注册推送
     *
     * @param pushToken pushToken
     * @param serviceId serviceId
     * @param brand     品牌
     * @return 请求结果
     */
    default Observable<BaseResponse<Object>> registerPush(String pushToken, String serviceId, String brand) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-手机反注册推送
     *
     * @param serviceId serviceId
     * @return 请求结果
     */
    default Observable<BaseResponse<Object>> unregisterPush(String serviceId) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-服务器端-同步时间到服务器端
     *
     * @param time 时间
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> syncTime(long time) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 云服务-本地手机日志上传服务器
     *
     * @param logs   日志列表
     * @return 请求结果
     */
    default Observable<BaseResponse<List<LogItemInfo>>> uploadLogs(List<LogItemInfo> logs) {
        return ListResponseFactory.wrapListAsSingle(logs);
    }

    /**
     * 退出登录后清除服务端会话
     *
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> clearSession() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 端云设置语言
     *
     * @param languageType 语言
     * @return 请求结果 成功返回true 失败返回false
     */
    default Observable<BaseResponse<Boolean>> setLanguage(LanguageType languageType) {
        return Observable.just(BaseResponse.succeed(true));
    }

    /**
     * 设置手机所在位置
     *
     * @param location 省市区
     * @return 请求结果
     */
    default Observable<BaseResponse<Boolean>> setLocation(Pair<String, String> location) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取手机所在语言
     *
     * @return string
     */
    default Observable<BaseResponse<String>> getLanguage() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 查询后台是否支持NetEco的各种功能
     *
     * @return 功能列表
     */
    default Observable<BaseResponse<List<ElvoMexSupportFeatureBean>>> getSupportedFeatures() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取移动平台静态资源文件url
     *
     * @param params 请求参数
     * @return 请求结果
     */
    default Observable<BaseResponse<String>> getStaticResUrl(StaticResUrlParams params) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取平台MQTT配置
     *
     * @return 请求结果
     */
    default Observable<BaseResponse<MQTTBean>> getMqttConfig() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取平台当前时间
     *
     * @return 请求结果
     */
    default Observable<BaseResponse<TimeInfo>> getTime() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 检验特定名称对当前手机是否可用
     *
     * @param name 发送请求特定名称
     * @return BaseResponse 基本结果
     */
    default Observable<BaseResponse<Boolean>> isNameValid(String name) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取云部分手机诊断信息
     *
     * @return 诊断信息
     */
    default Observable<Object> getDebugInfo() {
        return ServiceErrors.errorResult("not support");
    }
}
