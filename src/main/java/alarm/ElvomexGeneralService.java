/*
 * Implements the cloud service for one server connection by wrapping Retrofit calls on
 * ServerConfigApi and SaasApiService and adding argument checks. Three values are kept in instance
 * caches: the server info, the install language and the deploy location. getServerInfo zips three
 * requests, one per cached value, into one ServerInfo whose deploy location falls back to the
 * language when the server gives no location. Static resource URLs come from a JSON asset chosen
 * by connection type, loaded once into a name map under the object's lock, then joined with the
 * server address. The caches are plain fields that the async callbacks overwrite, so a later call
 * that asks for the cache sees the last emitted value.
 */
package alarm;

import app.auth.api.SaasApiService;
import app.auth.api.ServerConfigApi;
import app.charger.ChargerGeneralService;
import app.connect.ConnectParam;
import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.login.adapters.EmptyResponseFactory;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.cloud.bean.DeviceRealtimeInfoBean;
import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.StaticResUrlParams;
import com.velrotia.app.platimpl.serviceconnector.bean.StaticResInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeployLocation;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexServerInfo;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import app.startup.OptionalListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class ElvomexGeneralService extends ChargerGeneralService {
    public static final String TAG = "ElvomexGeneralService";

    /**
     * Asset folder for static resource lists; findStaticRes appends the connection type and .json,
     * e.g. type abc reads staticResConfig/abc.json where the separator is a slash.
     */
    public static final String STATIC_RES_DIR = "staticResConfig" + File.separator;

    /**
     * Supplies the connection parameters, the HttpSession for headers and the Retrofit services
     * below.
     */
    public final HttpServiceConnector connector;
    public final ServerConfigApi elvomexApi;
    public final SaasApiService pushApi;

    /**
     * Static resources by name, null until the first findStaticRes call fills it; after that it is
     * never rebuilt, even if the connection type changes.
     */
    public Map<String, StaticResInfo> staticResMap;
    /**
     * Last ServerInfo built by getServerInfo; set on each zip result, and reset to null when one
     * arrives without server data.
     */
    public ServerInfo serverInfo;
    /**
     * Language from the last install-language response, null data included; getServerLanguage
     * reuses it when it is non-empty.
     */
    public String cachedLanguage;
    /**
     * Set from each deploy-location emission; getDeployLocationAsync reuses it when caching is
     * asked for and it is non-null.
     */
    public ElvomexDeployLocation deployLocation;

    /**
     * Creates both Retrofit services once from the given connector and keeps the connector for
     * address and session lookups.
     */
    public ElvomexGeneralService(HttpServiceConnector serviceConnector) {
        super(serviceConnector);
        connector = serviceConnector;
        AppLogger.info(TAG, "serviceConnector = " + connector);
        elvomexApi = serviceConnector.createService(ServerConfigApi.class);
        pushApi = serviceConnector.createService(SaasApiService.class);
    }

    /**
     * Copies name, product type, version and time zone into a new ServerInfo; null input gives
     * null.
     */
    public final ServerInfo toServerInfo(ElvomexServerInfo info) {
        ServerInfo serverInfo = null;
        if (info != null) {
            serverInfo = new ServerInfo();
            serverInfo.setServerName(info.getNetworkManageName());
            serverInfo.setServerType(info.getProductType());
            serverInfo.setServerVersion(info.getNetworkManageVersionNum());
            serverInfo.setTimeZone(info.getTimeZone());
        }
        return serverInfo;
    }

    /**
     * Defers the lookup so the asset file is read and the URL built only when a subscriber
     * arrives, and again for each subscriber.
     */
    public final Observable<BaseResponse<String>> getStaticResUrlAsync(@NonNull StaticResUrlParams params) {
        return Observable.defer(() -> getStaticResUrl2(params));
    }

    public final String getServerAddress() {
        ConnectParam p = connector.getConnParam();
        String serverUrl = p.getAddress();
        if (!serverUrl.startsWith("http")) {
            serverUrl = "https://" + serverUrl;
        }
        return serverUrl + ":" + p.getPort();
    }

    @NonNull
    public final Observable<BaseResponse<ElvomexDeployLocation>> getDeployLocationAsync(boolean bWantCached) {
        // The cached value is used only when asked for and already fetched; otherwise the request
        // runs and its value replaces the cache.
        if (bWantCached && deployLocation != null) {
            return Observable.just(new BaseResponse<>(deployLocation));
        }
        // The cache is stored before the value is wrapped in a success response; errors become an
        // item from ErrorMapper instead of an error signal.
        return elvomexApi.getDeployLocation()
                .doOnNext(this::setDeployLocation)
                .map(BaseResponse::succeed)
                .onErrorReturn(new ErrorMapper());
    }

    /**
     * Ignores the error and returns a BaseResponse with no data.
     */
    static BaseResponse emptyResponseOnError(Throwable e) {
        return new BaseResponse<>();
    }

    /**
     * 获取后台当前语言
     *
     * @param bWantCached 是否优先使用缓存的数据
     */
    @NonNull
    public final Observable<BaseResponse<String>> getServerLanguage(boolean bWantCached) {
        // The request is skipped only when caching is asked for and Kits.isEmptySting finds the
        // cached language non-empty.
        if (bWantCached && !Kits.isEmptySting(cachedLanguage)) {
            return Observable.just(new BaseResponse<>(cachedLanguage));
        }
        // Each response, even one with null data, overwrites cachedLanguage; ThrowableMapper2
        // turns any error into an item.
        return elvomexApi.getInstallLanguage()
                .doOnNext(this::setServerLanguage)
                .onErrorReturn(new ThrowableMapper2());
    }

    /**
     * Returns a BaseResponse with no data, whatever the error was.
     */
    static BaseResponse emptyResponseOnFailure(Throwable e) {
        return new BaseResponse<>();
    }

    /**
     * False when the connector, its parameters or their type is null; otherwise StringParser
     * decides from the type string, and a null result from it also gives false.
     */
    public final boolean hasCloudSupport() {
        return Optional.ofNullable(connector)
                .map(HttpServiceConnector::getConnParam)
                .map(ConnectParam::getType)
                .map((Function<String, Boolean>) new StringParser())
                .orElse(false);
    }

    /**
     * Case-insensitive, so service_expert or SERVICE_EXPERT give false and any other string true;
     * a null type gives true because equalsIgnoreCase(null) is false.
     */
    static Boolean isNotServiceExpert(String type) {
        return !"service_expert".equalsIgnoreCase(type);
    }

    /**
     * Builds the URL from the current server address and the requested language.
     */
    public final String buildStaticResUrl(StaticResUrlParams params, StaticResInfo info) {
        return info.toUrl(getServerAddress(), params.getLanguage());
    }

    /**
     * An unknown resource name gives a BaseResponse with no data rather than an error.
     */
    public final ObservableSource getStaticResUrl2(StaticResUrlParams params) throws Throwable {
        BaseResponse<String> r = findStaticRes(params.getStaticResName())
                .map(info -> buildStaticResUrl(params, info))
                .map(BaseResponse::succeed)
                .orElse(new BaseResponse<>());
        return Observable.just(r);
    }

    /**
     * Synchronized so concurrent first calls read the asset once. A null list yields an empty map
     * that is kept, so later calls do not retry the file. On duplicate names the first entry wins,
     * e.g. two entries named logo keep the earlier one.
     */
    public final synchronized Optional<StaticResInfo> findStaticRes(String name) {
        if (staticResMap == null) {
            staticResMap = Optional.ofNullable(Kits.getListFromAssetFile(StaticResInfo.class, STATIC_RES_DIR + connector.getConnParam().getType() + ".json"))
                    .orElse(new ArrayList<>())
                    .stream()
                    .collect(Collectors.toMap(
                            StaticResInfo::getName, ElvomexGeneralService::identityStaticRes, ElvomexGeneralService::keepFirstStaticRes));
        }
        // An unknown name gives an empty Optional.
        return Optional.ofNullable(staticResMap.get(name));
    }

    public static StaticResInfo identityStaticRes(StaticResInfo m) {
        return m;
    }

    /**
     * Merge function for toMap: keeps the value already in the map and drops the later duplicate.
     */
    public static StaticResInfo keepFirstStaticRes(StaticResInfo k, StaticResInfo v) {
        return k;
    }

    // 证书异常继续向下抛出，其他异常改用默认响应
    public static ObservableSource resumeServerInfoError(Throwable e) {
        // Only the direct cause is checked, so a CertException nested one level deeper falls
        // through to the empty response.
        if (e.getCause() instanceof CertException) {
            return Observable.error(e);
        }
        return EmptyResponseFactory.emptyResponse();
    }

    public final void setDeployLocation(ElvomexDeployLocation deployLocation) throws Throwable {
        this.deployLocation = deployLocation;
    }

    /**
     * Stores null when the response has no data, which clears the cached language.
     */
    public final void setServerLanguage(BaseResponse<String> res) throws Throwable {
        cachedLanguage = res.getData();
    }

    /**
     * 查询后台所有的功能开关状态
     *
     * @return BaseResponse
     */
    @Override
    public Observable<BaseResponse<List<ElvoMexSupportFeatureBean>>> getSupportedFeatures() {
        return elvomexApi.getSupportFeatures();
    }

    /**
     * 一次性验证配置
     *
     * @param verifyData 上送一次性验证配置参数
     * @return 验证结果
     */
    @Override
    public Observable<BaseResponse<Boolean>> checkParam(@retrofit2.http.Body Map<String, Object> verifyData) {
        return elvomexApi.sendPreValidCode(verifyData);
    }

    /**
     * 根据能否查询到后台语言判断是否支持
     *
     * @return true: 查询到后台语言 false: 未查询到
     */
    @Override
    public Observable<BaseResponse<Boolean>> isSupported() {
        // SignalDataChecker decides support from the install-language response; a request error is
        // not caught here and reaches the subscriber.
        return elvomexApi.getInstallLanguage()
                .map(new SignalDataChecker());
    }

    static BaseResponse<Boolean> checkHasData(BaseResponse response) {
        // True only when both the response and its data are non-null, e.g. data holding an empty
        // string still counts.
        return new BaseResponse<>(response != null && response.getData() != null);
    }

    static BaseResponse<List<String>> filterResourceNames(BaseResponse<List<String>> response) {
        // Drops the names that Kits.isEmptySting flags; a null response throws
        // NullPointerException.
        return new BaseResponse<>(OptionalListUtil.orElseEmptyList(Optional.ofNullable(response.getData()))
                .stream().filter(name -> !Kits.isEmptySting(name)).collect(Collectors.toList()));
    }

    /**
     * 查询页面资源对应路径
     *
     * @param scene    所属模块
     * @param type     子模块
     * @param pageName 页面名
     * @return BaseResponse
     */
    @Override
    public Observable<BaseResponse<String>> getPageInfo(String scene, String type, String pageName) {
        // Any empty argument returns an error response with code -9 and contacts no server.
        if (StringUtils.isEmptySting(scene) || StringUtils.isEmptySting(type) || StringUtils.isEmptySting(pageName)) {
            return ResponseFactory.errorResponse(-9, "params error.");
        }
        return elvomexApi.getPagePath(scene, type, pageName);
    }

    /**
     * 下载文件
     *
     * @param url 资源的path
     * @return 文件内容
     */
    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        // An empty url yields a zero-byte text/html body and makes no request.
        if (StringUtils.isEmptySting(url)) {
            return Observable.just(
                    ResponseBody.create(MediaType.parse("text/html"), new byte[0]));
        }
        return elvomexApi.downloadUrl(url);
    }

    /**
     * 执行查询设备信号点请求
     *
     * @param request 查询请求
     * @return 配置信号点信息
     */
    @Override
    public Observable<BaseResponse<List<SignalDataGroupBean>>> querySignalData(@NonNull Map<String, Object> request) {
        return elvomexApi.getConfigSignals(request);
    }

    /**
     * 执行查询设备实时信号点请求
     *
     * @param request 查询请求
     * @return 实时信号点信息
     */
    @Override
    public Observable<BaseResponse<DeviceRealtimeInfoBean>> queryRealtimeInfo(@NonNull Map<String, Object> request) {
        return elvomexApi.getRealtimeSignals(request);
    }

    @Override
    public Observable<BaseResponse<Object>> queryData(Map<String, Object> request) {
        return elvomexApi.setConfigSignals(request);
    }

    /**
     * 查询服务器相关信息
     *
     * @param wantCache 是否获取缓存中的信息（无法获取时再去查询）
     * @return 服务器信息
     */
    @Override
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean wantCache) {
        // The cache is used only when a value is stored and wantCache is true; wantCache false
        // always refetches.
        if (serverInfo != null && wantCache) {
            return Observable.just(new BaseResponse<>(serverInfo));
        }
        // Without cloud support a fixed ServerInfo with location china is returned and is not
        // stored in serverInfo.
        if (!hasCloudSupport()) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.setDeployLocation("china");
            return Observable.just(BaseResponse.succeed(serverInfo));
        }
        // zip emits only once all three sources have emitted; errors from the server info call go
        // to ThrowableMapperA.
        return Observable.zip((Observable<BaseResponse<ElvomexServerInfo>>) elvomexApi.getServerInfo()
                        .onErrorResumeNext(new ThrowableMapperA()),
                getServerLanguage(wantCache),
                getDeployLocationAsync(wantCache),
                (serverInfoRes, langRes, deployLocationRes) -> {
                    // The field is overwritten on every result, with null when no server data came
                    // back.
                    serverInfo = toServerInfo(serverInfoRes.getData());
                    String language = langRes.getData();
                    ElvomexDeployLocation deployLocation = deployLocationRes.getData();
                    // When all three data values are null the result carries serverInfo, which is
                    // null at this point.
                    if (serverInfoRes.getData() == null && langRes.getData() == null && deployLocationRes.getData() == null) {
                        return new BaseResponse<>(serverInfo);
                    }
                    // Without server data a fresh ServerInfo is filled but not stored in the
                    // field; otherwise the cached instance itself gets the language and location.
                    ServerInfo info = Optional.ofNullable(serverInfo).orElse(new ServerInfo());
                    info.setServerLanguage(language);
                    // The deploy location's isDeployInChina wins; without a location the language
                    // decides, e.g. zh gives china and en gives no_china.
                    String locationStr = Optional.ofNullable(deployLocation)
                            .map(ElvomexDeployLocation::isDeployInChina)
                            .orElse("zh".equals(language)) ? "china" : "no_china";
                    info.setDeployLocation(locationStr);
                    return new BaseResponse<>(info);
                });
    }

    /**
     * 注册推送
     *
     * @param pushToken 推送token
     * @param serviceId 服务ID
     * @param brand     品牌
     * @return 推送结果
     */
    @Override
    public Observable<BaseResponse<Object>> registerPush(String pushToken, String serviceId, String brand) {
        Map<String, String> body = new HashMap<>();
        // appClientId is sent only when the device has a client id; the token and package name are
        // always sent.
        String clientId = DeviceUtils.getClientId();
        if (!StringUtils.isNullSting(clientId)) {
            body.put("appClientId", clientId);
        }
        body.put("pushTokenId", pushToken);
        body.put("packageName", Kits.getPackageName());
        return pushApi.updateTokenId(body);
    }

    /**
     * 注销推送
     *
     * @param serviceId 服务ID
     * @return 修改结果
     */
    @Override
    public Observable<BaseResponse<Object>> unregisterPush(String serviceId) {
        // Succeeds at once with null data and makes no request.
        return Observable.just(BaseResponse.succeed(null));
    }

    /**
     * 获取静态资源地址
     *
     * @param params 静态资源的参数
     * @return 静态资源地址。
     */
    @Override
    public Observable<BaseResponse<String>> getStaticResUrl(StaticResUrlParams params) {
        // Null params give error code -9 with an empty message.
        if (params == null) {
            return ResponseFactory.errorResponse(-9, "");
        }
        return getStaticResUrlAsync(params);
    }

    /**
     * 设置APP语言
     *
     * @param languageType 语言
     * @return 设置结果
     */
    @Override
    public Observable<BaseResponse<Boolean>> setLanguage(LanguageType languageType) {
        HttpSession httpSession = connector.getRetrofit();
        // The locale header is set only when a session exists, but success is returned either way.
        if (httpSession != null) {
            httpSession.putHeader("locale", languageType.getAlias());
        }
        return Observable.just(BaseResponse.succeed(true));
    }
}
