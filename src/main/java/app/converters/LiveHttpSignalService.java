/*
 * Implements SignalService on top of a device's built-in HTTP interface, turning signal, setting,
 * Wi-Fi and site requests into calls on two Retrofit API proxies and turning their text or JSON
 * replies into BaseResponse objects. The constructor registers setting handlers and upload
 * handlers under integer type codes, and the generic setting and file-list methods look up a
 * handler by type and delegate to it. Single-signal reads normalise the raw reply text through
 * applySignalValue. Batch reads either send one combined common-signal query, falling back to
 * parsing the home status page on error, or zip one request per signal id. Static helpers at the
 * end extract and clean the first pipe-delimited field of a reply.
 */
package app.converters;

import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.bean.UploadSettingSignal;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.WifiInfoResp;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.BInterfaceSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.ChargeHostNameSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.ConfigSignalSource;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.ConnectWlanSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.DevGroupSettingSource;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.DeviceConfigSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.DhcpIpSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.DhcpIpSettingSignal2;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.DryContactInfoSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.EnergyAggregationSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.IpAddressSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.IpdConfigSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.LiveHttpCommonOpenSiteSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.LiveHttpConfigSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.LocalIpSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.MobileDataSettingHandler;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.NatEnableSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.ElvoMexSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.NetworkSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.RestoringFactorSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.SettingSignalHelper;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.SiteConfigSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.SiteIdSettingHandler;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.SouthNorthNetworkParamSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.VlanSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.VpnSettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.setting.WiringConfigSettingHandler;

import app.jallavio.ElvoMexJallaVioSignal;
import app.jallavio.RevoJallaVioSignal;

import app.opensite.util.OpenSiteSystemSetUtil;

import app.equip.protocol.EquipInfo;

import app.renbedor.api.UnsupportedResults;

import app.login.adapters.EmptyResponseFactory;

import app.bin.protocol.ResponseFactory;

import app.log.AppLogger;

import app.http.retrofit.HttpServiceConnector;

import app.webapi.MonitorQueryApi;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内置http协议
 *
 */
public class LiveHttpSignalService implements SignalService {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String serviceTag = "LiveHttpSignalService";
    /**
     * Keys that buildConnectNmsModeParams reads from the caller's params map to fill the request
     * fields.
     */
    public static final String connectNmsModeValueKey = "connectNmsModeValue";
    public static final String deviceIdKey = "deviceId";
    public static final String deviceTypeIdKey = "deviceTypeId";
    public static final String signalIdKey = "signalId";

    /**
     * Source of the Retrofit instance and of the feature checks, and also handed to every
     * registered handler.
     */
    public final HttpServiceConnector connector;
    /**
     * Created once in the constructor; used for signal reads, site info, Wi-Fi and the
     * connect-mode request.
     */
    public final SystemSettingsApi retrofitApi;
    /**
     * Type code to handler map used by requestSettingSignal; a type with no entry makes the
     * setting methods return the unsupported result. Several classes are registered under more
     * than one code and receive that code in their constructor, so one class can serve each of
     * them.
     */
    public final Map<Integer, ISettingSignal> settingSignals;
    /**
     * Separate map for file-list handlers, looked up only by requestUploadSignal, so a type code
     * means different things here and in settingSignals.
     */
    public final Map<Integer, UploadSettingSignal> uploadSettingSignals;
    /**
     * Second proxy, used only by the common signal query and by its home-status fallback.
     */
    public final MonitorQueryApi commonApi;

    public LiveHttpSignalService(HttpServiceConnector connector) {
        this.connector = connector;
        // Both proxies come from the same Retrofit instance of the connector, so they share its
        // base address and client settings.
        this.retrofitApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        this.commonApi = connector.getRetrofit().createService(MonitorQueryApi.class);
        this.settingSignals = new HashMap<>();
        // Registration order has no effect because the map is a HashMap; putting an existing key
        // again would replace the earlier handler.
        settingSignals.put(4, new ElvoMexSettingSignal(connector));
        settingSignals.put(2, new MobileDataSettingHandler(connector));
        settingSignals.put(1, new SiteIdSettingHandler(connector));
        settingSignals.put(3, new IpAddressSettingSignal(3, connector));
        settingSignals.put(10, new IpAddressSettingSignal(10, connector));
        settingSignals.put(301, new LocalIpSettingSignal(301, connector));
        settingSignals.put(101, new LocalIpSettingSignal(101, connector));
        settingSignals.put(5, new WiringConfigSettingHandler(connector));
        settingSignals.put(6, new DevGroupSettingSource(connector));
        settingSignals.put(7,
                new NetworkSettingSignal(connector));
        settingSignals.put(19,
                new DhcpIpSettingSignal(connector));
        settingSignals.put(9,
                new VlanSettingSignal(9, connector));
        settingSignals.put(8,
                new VlanSettingSignal(8, connector));
        settingSignals.put(16, new VpnSettingSignal(connector));
        settingSignals.put(17, new DhcpIpSettingSignal2(connector));
        settingSignals.put(18, new DhcpIpSettingSignal(connector));
        settingSignals.put(11, new DeviceConfigSettingSignal(connector));
        settingSignals.put(72, new LiveHttpCommonOpenSiteSignal(connector));
        settingSignals.put(20, new LiveHttpConfigSettingSignal
                (20, connector));
        settingSignals.put(21, new LiveHttpConfigSettingSignal
                (21, connector));
        settingSignals.put(30, new SettingSignalHelper(connector));
        settingSignals.put(40, new IpdConfigSettingSignal(connector));
        settingSignals.put(41, new BInterfaceSettingSignal(connector));
        settingSignals.put(51, new DryContactInfoSettingSignal(connector));
        settingSignals.put(57,
                new SouthNorthNetworkParamSettingSignal(57, connector));
        settingSignals.put(58,
                new SouthNorthNetworkParamSettingSignal(58, connector));
        settingSignals.put(45,
                new SiteConfigSettingSignal(connector));
        settingSignals.put(59,
                new ChargeHostNameSettingSignal(connector));
        settingSignals.put(68,
                new ConnectWlanSettingSignal(connector));
        settingSignals.put(70,
                new EnergyAggregationSignal(connector, false));
        settingSignals.put(69,
                new EnergyAggregationSignal(connector, true));

        // The upload map is created here, before its two puts; the entries after it for 73 and 75
        // still go into settingSignals, not into this map.
        this.uploadSettingSignals = new HashMap<>();
        uploadSettingSignals.put(
                43, new ElvoMexJallaVioSignal(connector));
        uploadSettingSignals.put(
                44, new RevoJallaVioSignal(connector));
        settingSignals.put(73,
                new NatEnableSettingSignal(connector));
        settingSignals.put(75,
                new RestoringFactorSettingSignal(connector));
    }

    /**
     * Builds a fresh signal value for each call and fills it from the controller-type reply; a
     * failed request becomes a code -1 response instead of an error event.
     */
    @Override
    public Observable<BaseResponse<SignalValue>> getCurrentSignal() {
        DefaultSignalValue signalValue = new DefaultSignalValue();
        return retrofitApi.getControllerType().map(response -> applySignalValueSafe(signalValue, response))
                .onErrorReturn(LiveHttpSignalService::buildErrorResponse);
    }

    /**
     * Performs a gating read of a fixed device type and signal for devId before the requested
     * read. Only if that returns "1" is the real signal queried, so a device that answers "0", an
     * empty string or anything else gets the empty response.
     */
    @Override
    public Observable<BaseResponse<SignalValue>> querySignal(int devTypeId, String devId, int sigId) {
        DefaultSignalValue signalValue = new DefaultSignalValue();
        signalValue.setMocId(devTypeId);
        signalValue.setMoId(devId);
        signalValue.setSignalId(sigId);
        // blockingFirst waits on the calling thread for the gating reply. Any error becomes ""
        // through emptyStringFallback, which then takes the empty-response branch below.
        String result = (String) retrofitApi.getU32SignalValue("32769",
                        String.valueOf(devId), String.valueOf(12256)).flatMap(new StringToSignalMapper())
                .onErrorResumeNext(LiveHttpSignalService::emptyStringFallback)
                .blockingFirst();
        AppLogger.info(serviceTag, "getDeviceSupportMachine result = " + result);

        if (!Kits.isEmptySting(result)) {
            if (Kits.parseInt(result) == 1) {
                // Errors on the real read are replaced by the empty response through
                // unsupportedFallback, not by a code -1 response as in getSignal.
                return retrofitApi.getU32SignalValue(String.valueOf(devTypeId),
                                devId, String.valueOf(sigId)).map(response -> applyU32ValueAlt(devTypeId, devId, sigId,
                                signalValue, response)).onErrorResumeNext(LiveHttpSignalService::unsupportedFallback);
            } else {
                return EmptyResponseFactory.emptyResponse();
            }
        } else {
            return EmptyResponseFactory.emptyResponse();
        }
    }

    @Override
    public EquipInfo getDataProvider() {
        return null;
    }

    @Override
    public SignalValue findSignal(int signalId) {
        return null;
    }

    /**
     * A new ConfigSignalSource is built for the given type on every call, and the proxy is passed
     * in so it can issue the update itself.
     */
    @Override
    public Observable<BaseResponse<List<ConfigSignalInfo>>> saveConfigSignals(int type,
                                                                              List<ConfigSignalInfo> configSignalInfos) {
        return ConfigSignalSource.create(type, connector).updateConfigSignals(retrofitApi, configSignalInfos);
    }

    /**
     * Same per-call ConfigSignalSource lookup as saveConfigSignals, used for reading instead of
     * writing.
     */
    @Override
    public Observable<BaseResponse<List<ConfigSignalInfo>>> querySettings(int type,
                                                                     @Nullable Map<String, String> params) {
        return ConfigSignalSource.create(type, connector).queryConfigSignals(retrofitApi, params);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int register, String sendValue) {
        return UnsupportedResults.unsupported();
    }

    /**
     * Same read as the second step of querySignal but without the gating check; errors are mapped
     * to a code -1 response by buildErrorResponse.
     */
    @Override
    public Observable<BaseResponse<SignalValue>> getSignal(int devTypeId, String devId, int sigId) {
        DefaultSignalValue signalValue = new DefaultSignalValue();
        signalValue.setMocId(devTypeId);
        signalValue.setMoId(devId);
        signalValue.setSignalId(sigId);
        return retrofitApi.getU32SignalValue(String.valueOf(devTypeId), devId,
                        String.valueOf(sigId)).map(response -> applyU32Value(devTypeId, devId, sigId, signalValue,
                        response)).onErrorReturn(LiveHttpSignalService::buildErrorResponse);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId,
                                                                List<SignalKey> signalIds) {
        return null;
    }

    /**
     * With the common-query feature enabled, all ids go out in one request. Otherwise each id gets
     * its own request, and zip emits a single merged list once every request has emitted, in the
     * order of signalIds. With an empty id list, zip has no sources and completes without
     * emitting.
     */
    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int mocId, String moId, List<Integer> signalIds) {
        if (connector.getSupportFeature().checkFeature("feature_common_sig_query")) {
            return getCommonSigValue(mocId, moId, signalIds);
        }
        List<Observable<BaseResponse<SignalValue>>> signalList = signalIds.stream()
                .map(signalId -> getSignalValueOf(mocId, moId, signalId)).collect(Collectors.toList());
        // Each per-signal observable already maps its errors to a response, so one failed id does
        // not end the zip with an error.
        return Observable.zip(signalList, LiveHttpSignalService::mergeSignalResponses);
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int groupId) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId,
                                                             List<SignalValue> signalValueList) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId,
                                                                      List<Integer> signalIds, boolean withName) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<SiteInfo>> getSiteInfo(String typeId) {
        // The raw site-info reply is parsed and its system type resolved in parseSiteInfo.
        return retrofitApi.getSiteInfo(typeId).map(LiveHttpSignalService::parseSiteInfo);
    }

    @Override
    public Observable<String> buildSettingsString(int type,
                                            List<ICommonSettingData> configSignalInfos,
                                            @Nullable Map<String, String> params) {
        // Delegates to the verifyBeforeConfirm call of the handler registered for type, or returns
        // the unsupported result when none exists.
        return requestSettingSignal(type,
                (settingApi) -> settingApi.verifyBeforeConfirm(configSignalInfos, params));
    }

    /**
     * Sends the connect-mode parameter map built from params to setMonitorInfo and maps the tilde
     * and pipe reply through parseConnectNmsModeResult. A null params map still sends a request,
     * with an empty body map.
     */
    @Override
    public Observable<BaseResponse<String>> exportConfig(@Nullable Map<String, String> params) {
        LinkedHashMap<String, Object> requestBodyHttpMap = buildConnectNmsModeParams(params);
        Object[] objs0 = {"setConnectNmsMode method start, requestMap = " + requestBodyHttpMap};
        AppLogger.info(serviceTag, objs0);
        return retrofitApi.setMonitorInfo(requestBodyHttpMap).map(
                LiveHttpSignalService::parseConnectNmsModeResult);
    }

    @Override
    public Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int type,
                                                                             @Nullable Map<String, String> params) {
        // The type is used both to choose the upload handler and as an argument to it.
        return requestUploadSignal(type,
                (settingApi) -> settingApi.getCommonFileList(type, params));
    }

    @Override
    public Observable<BaseResponse<List<UploadCertConfigData>>> setCommonFileList(int type,
                                                                             @Nullable List<UploadCertConfigData> list, @Nullable Map<String, String> params) {
        // Same lookup as getCommonFileList; list and params are passed through unchanged to the
        // handler.
        return requestUploadSignal(type,
                (settingApi) -> settingApi.setCommonFileList(type, list, params));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getSettingList(int type,
                                                                        List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // Routes to setCommonSettingInfo on the handler for type, so this call writes the given
        // items rather than only reading them.
        return requestSettingSignal(type,
                (settingApi) -> settingApi.setCommonSettingInfo(configSignalInfos, params));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getSettings(int type,
                                                                     @Nullable Map<String, String> params) {
        return requestSettingSignal(type, (settingApi) -> settingApi.getCommonSettingInfo(params));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> updateSetting(int type,
                                                                       List<ICommonSettingData> configSignalInfos, ICommonSettingData changedItem, String newValue,
                                                                       @Nullable Map<String, String> params) {
        // Passes the full current list together with the changed item and its new value, so the
        // handler can recompute dependent items.
        return requestSettingSignal(type, (settingApi) -> settingApi.handleItemChange(configSignalInfos,
                changedItem, newValue, params));
    }

    /**
     * Sends a connect request with type 6, the network's ssid and encryption, dhcp "0" and the
     * password as a JSON string in the "para" field. A JSONException is only logged, and whatever
     * fields were added before it are still sent. The log line masks both ssid and password.
     */
    @Override
    public Observable<BaseResponse<Boolean>> connectWifi(@NonNull LiveWifiInfo wifiInfo,
                                                   @NonNull String password) {
        ArrayMap<String, String> params = new ArrayMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 6);
            jsonObject.put("ssid", wifiInfo.getSsid());
            jsonObject.put("encryption", wifiInfo.getEncryption());
            jsonObject.put("dhcp", "0");
            jsonObject.put("password", password);
        } catch (JSONException exception) {
            AppLogger.error(serviceTag, "JSONException occurred");
        }
        params.put("para", jsonObject.toString());
        AppLogger.info(serviceTag, "connectWifi param ssid = " + AppLogger.maskText(wifiInfo.getSsid())
                + ",encrypt way = " + wifiInfo.getEncryption() + ",pw = " + AppLogger.maskSensitive(password));
        // The reply maps to a successful response carrying true only when its errCode is 0.
        return retrofitApi.setWifiCompPara(params).map(LiveHttpSignalService::parseConnectWifiResult);
    }

    /**
     * Parses the common-query JSON reply. A null string gives a successful empty list; a non-zero
     * errcode gives code -1; a missing or empty siginfo array gives an empty list. Otherwise each
     * entry becomes one signal value, for example
     * {"equiptypeid":2,"equipid":"5","id":7,"unit":"V","val":"230"} gives moc 2, mo "5", signal 7,
     * unit V and value 230.
     */
    private BaseResponse<List<SignalValue>> parseCommonSigValue(String value) {
        if (StringUtils.isNullSting(value)) {
            return new BaseResponse<>(new ArrayList<>());
        }
        try {
            JSONObject jsOb = new JSONObject(value);
            // getInt throws when errcode is absent, which lands in the catch below and becomes an
            // error response.
            if (jsOb.getInt("errcode") != 0) {
                return new BaseResponse<>(-1, "");
            }
            List<SignalValue> signalValueList = new ArrayList<>();
            JSONArray jsonArr = jsOb.optJSONArray("siginfo");
            if (jsonArr == null || jsonArr.length() == 0) {
                return new BaseResponse<>(signalValueList);
            }
            int length = jsonArr.length();
            for (int i = 0; i < length; i++) {
                JSONObject respParamJs = jsonArr.getJSONObject(i);
                DefaultSignalValue signalValue = new DefaultSignalValue();
                signalValue.setMocId(respParamJs.optInt("equiptypeid"));
                signalValue.setMoId(respParamJs.optString("equipid"));
                signalValue.setSignalId(respParamJs.optInt("id"));
                signalValue.setUnit(respParamJs.optString("unit"));
                String val = respParamJs.optString("val");
                if (StringUtils.isEmptySting(val)) {
                    // 从枚举参数中读取
                    val = respParamJs.optString("enumkey");
                }
                signalValue.setSignalValue(val);
                signalValueList.add(signalValue);
            }
            return new BaseResponse<>(signalValueList);
        } catch (JSONException jsonException) {
            return ResponseFactory.errorResponse(serviceTag,
                    new Object[] {"parseGetCommonSigValue JSONException:" + jsonException.getMessage()},
                    -1, "");
        }
    }

    /**
     * Builds one siginfo entry per id, then sends type "2" with the JSON in para1 and empty para2
     * and para3. For mocId 2, moId "5" and ids [1,3] the array holds two objects, each with
     * equiptypeid 2 and equipid 5, and sigid 1 and 3.
     */
    private Observable<BaseResponse<List<SignalValue>>> getCommonSigValue(int mocId, String moId,
                                                                     List<Integer> signalIds) {
        List<Map<String, Object>> siginfoObjects = new ArrayList<>();
        for (Integer signalId : signalIds) {
            Map<String, Object> siginfoMap = dataToHashMap(signalId, mocId, moId);
            siginfoObjects.add(siginfoMap);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("siginfo", new JSONArray(siginfoObjects));
            Map<String, String> params = new HashMap<>();
            params.put("type", "2");
            params.put("para1", jsonObject.toString());
            params.put("para2", "");
            params.put("para3", "");
            // A failed request is replaced by the home-status query through onMonitorHomeError,
            // whose result does not depend on the requested ids.
            Observable<BaseResponse<List<SignalValue>>> sigValuesOb = commonApi.getMonitorInfo(params)
                    .map(this::parseCommonSigValue)
                    .onErrorResumeNext(this::onMonitorHomeError);
            return sigValuesOb;
        } catch (JSONException jsonException) {
            AppLogger.error(serviceTag, "getCommonSigValue JSONException:" + jsonException.getMessage());
            // Only a failure while building the request JSON reaches here; it is emitted as an
            // error without any request being sent.
            return Observable.error(new Throwable("params err."));
        }
    }

    /**
     * 通用信号查询异常时，改为查询监控首页信息
     *
     * @param error 异常
     * @return 查询监控首页信息的 Observable 封装实例
     */
    private ObservableSource onMonitorHomeError(Throwable error)
            throws Throwable {
        // The fallback takes no ids, so the list it produces holds every signal the home status
        // page reports.
        AppLogger.error(serviceTag, "An exception occurred " +
                "when call 'getMonitorHomeInfoNew()', the message is: " + error.getMessage());
        return getMonitorHomeInfoNew2();
    }

    private Observable<BaseResponse<List<SignalValue>>> getMonitorHomeInfoNew2() {
        // The home status reply is HTML-wrapped text, parsed by applyMonitorHome rather than by
        // the JSON parser.
        return commonApi.getHomeStatusInfo().map(this::applyMonitorHome);
    }

    /**
     * equipid is converted to an int for the request body, while the returned signal values keep
     * moId as a string.
     */
    private Map<String, Object> dataToHashMap(Integer signalId, int mocId, String moId) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("equiptypeid", mocId);
        dataMap.put("equipid", StringUtils.strToInt(moId));
        dataMap.put("sigid", signalId);
        return dataMap;
    }

    /**
     * Per-signal read used when the common-query feature is off; it calls getSignalValue rather
     * than the U32 endpoint, and errors become code -1 responses.
     */
    private Observable<BaseResponse<SignalValue>> getSignalValueOf(int mocId, String moId, int sigId) {
        DefaultSignalValue signalValue = new DefaultSignalValue();
        signalValue.setMocId(mocId);
        signalValue.setMoId(moId);
        signalValue.setSignalId(sigId);
        return retrofitApi.getSignalValue(String.valueOf(mocId), moId, String.valueOf(sigId))
                .map(response -> applySignalValue(signalValue, response))
                .onErrorReturn(LiveHttpSignalService::buildErrorResponse);
    }

    /**
     * Normalises a raw reply into the signal value. Empty input, or input that is empty, "ERR" or
     * "NaN" after removing newlines and trimming, becomes "N/A". Otherwise the original text is
     * tried as a BaseResponse JSON: if that yields null, the trimmed text is used, else the string
     * form of its data. For example "  NaN\n" becomes "N/A". The result is always wrapped as data,
     * never as an error code.
     */
    private BaseResponse<SignalValue> applySignalValue(DefaultSignalValue signalValue, String result) {
        if (TextUtils.isEmpty(result)) {
            signalValue.setSignalValue("N/A");
        } else {
            String trimmedResult = result.replace("\n", "").trim();
            if (TextUtils.isEmpty(trimmedResult) || "ERR".equals(trimmedResult) || "NaN".equals(trimmedResult)) {
                signalValue.setSignalValue("N/A");
            } else {
                // JSON parsing uses the untrimmed result, while the fallback value uses the
                // trimmed one.
                BaseResponse response = JsonUtil.jsonToObject(BaseResponse.class, result);
                if (response == null) {
                    signalValue.setSignalValue(trimmedResult);
                } else {
                    signalValue.setSignalValue(response.getData().toString());
                }
            }
        }
        return new BaseResponse<>(signalValue);
    }

    /**
     * Logs the controller-type reply and then applies the shared normalisation, for
     * getCurrentSignal.
     */
    private BaseResponse<SignalValue> applySignalValueSafe(DefaultSignalValue signalValue, String result)
            throws Throwable {
        AppLogger.info(serviceTag, "getControllerType is value: " + result);
        return applySignalValue(signalValue, result);
    }

    /**
     * Logging wrapper used by getSignal; the ids are logged with the reply and the value is
     * normalised by applySignalValue.
     */
    private BaseResponse<SignalValue> applyU32Value(int signalType, String equipId, int signalId,
                                                    DefaultSignalValue signalValue, String result) throws Throwable {
        AppLogger.info(serviceTag, "getU32SignalValue devTypeId = " + signalType + " ,devId = " + equipId
                + " ,sigId = " + signalId + " ,result = " + result);
        return applySignalValue(signalValue, result);
    }

    /**
     * Same logging and normalisation as applyU32Value, used by the second step of querySignal.
     */
    private BaseResponse<SignalValue> applyU32ValueAlt(int signalType, String equipId, int signalId,
                                                       DefaultSignalValue signalValue, String result) throws Throwable {
        AppLogger.info(serviceTag, "getU32SignalValue devTypeId = " + signalType + " ,devId = " + equipId
                + " ,sigId = " + signalId + " ,result = " + result);
        return applySignalValue(signalValue, result);
    }

    /**
     * Unlike parseCommonSigValue, an empty parse result here is reported as code -1 rather than as
     * a successful empty list.
     */
    private BaseResponse<List<SignalValue>> applyMonitorHome(String result) throws Throwable {
        AppLogger.info(serviceTag, "getMonitorHomeInfo, result : ", result);
        List<SignalValue> signalValues = parseSignalList(result);
        if (CollectionUtil.isEmpty(signalValues)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(signalValues);
    }

    /**
     * Decodes HTML, splits the text into records and reads the first record as the row count. Each
     * of the following count rows is split on "|"; rows whose first field parses to 0 are skipped
     * but still use up one count. Every field from index 2 on is one signal split on "~": part 1
     * is the mo id, part 4 the unit, and part 5 the value only when there are exactly six parts.
     * For example "3|x|a~7~b~c~V~12.5" gives mo 7, unit V and value 12.5.
     */
    private List<SignalValue> parseSignalList(String result) {
        List<SignalValue> signalValues = new ArrayList<>();
        if (TextUtils.isEmpty(result)) {
            return signalValues;
        }
        // Html.fromHtml turns the markup into styled text, and toString keeps only its characters,
        // so entities are decoded before splitting.
        String html = Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY).toString();
        List<String> lines = splitSource(html);
        if (lines.size() <= 0) {
            return signalValues;
        }
        String countLineStr = lines.get(0);
        int signalCount = Kits.parseInt(countLineStr);
        for (int i = 0; i < signalCount; i++) {
            // Stops early when the count line claims more rows than the text contains.
            if (i + 1 >= lines.size()) {
                break;
            }
            String valsLineStr = lines.get(i + 1);
            String[] vals = valsLineStr.split("\\|");
            int deviceType = Kits.parseInt(vals[0]);
            // 设备类型为 0 的行跳过
            if (deviceType == 0) {
                continue;
            }
            for (int k = 2; k < vals.length; k++) {
                String tmpVal = vals[k];
                String[] tmpSignals = tmpVal.split("~");
                DefaultSignalValue signalValue = new DefaultSignalValue();
                signalValue.setMoId(tmpSignals[1]);
                signalValue.setUnit(tmpSignals[4]);
                if (tmpSignals.length == 6) {
                    signalValue.setSignalValue(formatSigParam(tmpSignals[5]));
                } else {
                    signalValue.setSignalValue("N/A");
                }
                signalValues.add(signalValue);
            }
        }
        return signalValues;
    }

    /**
     * Record splitting is shared with LiveHttpMonitorService so both classes read the page the
     * same way.
     */
    private List<String> splitSource(String source) {
        return LiveHttpMonitorService.splitCaretFields(source);
    }

    /**
     * Maps any value that StringUtils.isNASting reports to the single "N/A" form used elsewhere in
     * this class.
     */
    private String formatSigParam(String tmpSigVal) {
        return StringUtils.isNASting(tmpSigVal) ? "N/A" : tmpSigVal;
    }

    /**
     * Generic so one method reference can serve as onErrorReturn for any response type; the error
     * itself is dropped.
     */
    static <T> BaseResponse<T> buildErrorResponse(Throwable error)
            throws Throwable {
        return new BaseResponse<>(-1, "");
    }

    /**
     * Turns a failed gating read into an empty string, which querySignal then treats as no
     * support.
     */
    static ObservableSource emptyStringFallback(Throwable error) {
        return Observable.just("");
    }

    /**
     * Error handler for querySignal's real read; it answers with the same empty response used for
     * unsupported devices.
     */
    private static ObservableSource unsupportedFallback(Throwable error) throws Throwable {
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * 查询 wifi 列表
     *
     * @return wifi 列表
     */
    @Override
    public Observable<BaseResponse<List<LiveWifiInfo>>> listWifiInfos() {
        // Uses the same setWifiCompPara endpoint as connectWifi; only the "type" value 5 in the
        // JSON selects the list operation.
        ArrayMap<String, String> compParam = new ArrayMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 5);
        } catch (JSONException exception) {
            AppLogger.error(serviceTag, "JSONException occurred");
        }
        compParam.put("para", jsonObject.toString());
        return retrofitApi.setWifiCompPara(compParam).map(json -> parseWifiList(json));
    }

    /**
     * Optional.map also yields empty when requestFun returns null, so a handler that returns no
     * observable is treated the same as a missing handler.
     */
    private <T> Observable<T> requestSettingSignal(int type, @NonNull Function<ISettingSignal, Observable<T>> requestFun) {
        return Optional.ofNullable(settingSignals.get(type)).map(requestFun)
                .orElseGet(UnsupportedResults::unsupported);
    }

    private <T> Observable<T> requestUploadSignal(int type,
                                            @NonNull Function<UploadSettingSignal, Observable<T>> requestFun) {
        // Same lookup pattern as requestSettingSignal, over the upload handler map.
        return Optional.ofNullable(uploadSettingSignals.get(type)).map(requestFun)
                .orElseGet(UnsupportedResults::unsupported);
    }

    /**
     * A reply that does not parse, or has a non-zero errCode, gives code -1. A parsed reply with
     * no list gives a successful empty list. Otherwise entries are kept only if
     * WifiInfoCheckPredicate accepts them.
     */
    private BaseResponse<List<LiveWifiInfo>> parseWifiList(String result) throws Throwable {
        AppLogger.debug(serviceTag, "getWifiList setWifiCompPara json = " + result);
        List<LiveWifiInfo> wifiResultList = new ArrayList<>();
        AppLogger.info(serviceTag, "getWifiList setWifiCompPara response.");
        WifiInfoResp wifiInfoResp = JsonUtil.jsonToObject(WifiInfoResp.class, result);
        if (wifiInfoResp == null || wifiInfoResp.getErrCode() != 0) {
            if (wifiInfoResp == null) {
                AppLogger.error(serviceTag, "getWifiList wifiInfoResp = null.");
            } else {
                AppLogger.error(serviceTag, "getWifiList errCode = " + wifiInfoResp.getErrCode());
            }
            return new BaseResponse<>(-1, "");
        }
        List<LiveWifiInfo> wifiInfoList = wifiInfoResp.getList();
        if (CollectionUtil.isEmpty(wifiInfoList)) {
            AppLogger.error(serviceTag, "getWifiList wifiInfoList = null.");
            return new BaseResponse<>(wifiResultList);
        }
        wifiResultList = wifiInfoList.stream().filter(new WifiInfoCheckPredicate()::test)
                .collect(Collectors.toList());
        AppLogger.info(serviceTag, "getWifiList wifiResultList size = " + wifiResultList.size());
        return new BaseResponse<>(wifiResultList);
    }

    /**
     * Failing to parse the reply is an error response; a parsed reply is always a success whose
     * Boolean tells whether errCode was 0.
     */
    private static BaseResponse<Boolean> parseConnectWifiResult(String result) throws Throwable {
        WifiInfoResp wifiInfoResp = JsonUtil.jsonToObject(WifiInfoResp.class, result);
        if (wifiInfoResp == null) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(wifiInfoResp.getErrCode() == 0);

    }

    /**
     * Each zipped element is cast through ClassCastUtils, and the data of each cast response is
     * appended, so the list follows the order of the zipped sources.
     */
    static BaseResponse<List<SignalValue>> mergeSignalResponses(Object[] responses) throws Throwable {
        List<SignalValue> signalValues = new ArrayList<>();
        for (Object response : responses) {
            ClassCastUtils.cast(response)
                    .ifPresent(operation -> addResponseData(signalValues, (BaseResponse) operation));
        }
        return new BaseResponse<>(signalValues);
    }

    /**
     * The response data is cast to SignalValue because zip hands the elements over as Object.
     */
    private static void addResponseData(List<SignalValue> signalValues, BaseResponse response) {
        signalValues.add((SignalValue) response.getData());
    }

    /**
     * Builds the connect-mode request in a LinkedHashMap so iteration follows insertion order
     * para1, para2, and so on. With deviceId "1", deviceTypeId "2", signalId "3" and value "1",
     * para2 is "1", para3 is "2" and para4 is "3^1~". Keys para6 to para53 are added with empty
     * values, 48 entries in all. A null map returns an empty map.
     */
    private static LinkedHashMap<String, Object> buildConnectNmsModeParams(Map<String, String> optionalInfo) {
        if (optionalInfo == null) {
            AppLogger.error(serviceTag, "buildSetConnectNmsModeParam params is empty,default return.");
            return new LinkedHashMap<>();
        }
        String value = optionalInfo.get(connectNmsModeValueKey);
        AppLogger.info(serviceTag, "buildSetConnectNmsModeParam value = " + value);
        LinkedHashMap<String, Object> requestBodyHttpMap = new LinkedHashMap<>();
        requestBodyHttpMap.put("type","3");
        requestBodyHttpMap.put("para1","1");
        requestBodyHttpMap.put("para2",optionalInfo.get(deviceIdKey));
        requestBodyHttpMap.put("para3",optionalInfo.get(deviceTypeIdKey));
        requestBodyHttpMap.put("para4",optionalInfo.get(signalIdKey) + "^" + value + "~");
        requestBodyHttpMap.put("para5","{\"token\":\"\"}");
        for (int i = 6; i <= 53; i++) {
            String key = "para" + i;
            requestBodyHttpMap.put(key,"");
        }
        return requestBodyHttpMap;
    }

    /**
     * An empty reply or "ERR" in any case fails. Otherwise the reply is split on "~" and needs at
     * least two parts; the first "|" field of the second part must parse to 0. For example
     * "x~0|ok" gives code 0 with the whole string "x~0|ok" as data, while "x~1|no" or "x" gives
     * code -1.
     */
    private static BaseResponse<String> parseConnectNmsModeResult(String convertResult) throws Throwable {
        AppLogger.info(serviceTag, "setConnectNmsMode setMonitorInfo result = " + convertResult);
        // Created empty, so each branch below sets the code explicitly.
        BaseResponse<String> response = new BaseResponse<>();
        if (StringUtils.isEmptySting(convertResult) || "ERR".equalsIgnoreCase(convertResult)) {
            response.setCode(-1);
        } else {
            String[] resultAry = StringUtils.splitSpecialCharacters(convertResult, "~");
            if (resultAry.length > 1) {
                AppLogger.info(serviceTag, "setConnectNmsMode setMonitorInfo resultAry[1] = " + resultAry[1]);
                String[] resultCodeAry = StringUtils.splitSpecialCharacters(resultAry[1], "\\|");
                AppLogger.info(serviceTag, "setConnectNmsMode setMonitorInfo resultCodeAry = " + resultCodeAry[0]);
                int setResultCode = Kits.parseInt(resultCodeAry[0]);
                AppLogger.info(serviceTag, "setConnectNmsMode setMonitorInfo setResultCode = " + setResultCode);
                if (setResultCode != 0) {
                    response.setCode(-1);
                } else {
                    response.setData(convertResult);
                    response.setCode(0);
                }
            } else {
                response.setCode(-1);
            }
        }
        return response;
    }

    /**
     * Resolves the system type in order: the data map entry keyed by the enum number, then the
     * parsed system type, then "N/A". An unparseable result gives code -1.
     */
    private static BaseResponse<SiteInfo> parseSiteInfo(String result) throws Throwable {
        SiteInfo siteInfo = OpenSiteSystemSetUtil.parseSiteInfoResult(result);
        if (siteInfo == null) {
            return new BaseResponse<>(-1, "");
        }
        Map<String, String> siteInfoMap = siteInfo.getData();
        String systemType = null;
        if (siteInfoMap != null) {
            systemType = siteInfoMap.get(siteInfo.getEnumNum());
        }
        if (TextUtils.isEmpty(systemType)) {
            systemType = siteInfo.getSystemType();
        }
        if (TextUtils.isEmpty(systemType)) {
            systemType = "N/A";
        }
        siteInfo.setSystemType(systemType);
        return new BaseResponse<>(siteInfo);
    }

    /**
     * True when the network's ssid is non-empty according to StringUtils.isEmptySting.
     */
    public static boolean hasValidSsid(LiveWifiInfo wifiInfo) {
        return !StringUtils.isEmptySting(wifiInfo.getSsid());
    }

    /**
     * The device's signal pages answer "value|..."; the value is the first field.
     */
    public static String lookupString(String result) {
        // Null gives "". Newlines are removed before splitting, so "42|ok\n" gives "42"; input
        // without a pipe is returned whole after trimming.
        return result == null ? "" : result.replace("\n", "").split("\\|")[0].trim();
    }

    /**
     * URL-decodes the extracted first field as UTF-8, so "a%20b|1" gives "a b"; a "+" also decodes
     * to a space.
     */
    public static String decodeString(String result) throws java.io.UnsupportedEncodingException {
        return java.net.URLDecoder.decode(lookupString(result), "UTF-8");
    }

    /**
     * Wraps the extracted first field in a single-item Observable for use inside flatMap chains.
     */
    public static Observable<String> emitString(String result) {
        return Observable.just(lookupString(result));
    }

    /**
     * Unlike lookupString, this only trims and keeps every pipe-delimited field; null gives "".
     */
    public static String prepareString(String result) {
        return result == null ? "" : result.trim();
    }
}
