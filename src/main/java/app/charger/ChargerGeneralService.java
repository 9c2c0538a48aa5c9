/*
 * Wraps the ServerConfigApi service created from the given connector and implements the
 * CloudService calls on it, returning each api Observable unchanged. The MQTT, push and debug-info
 * methods first build a parameter map from the app package, the client id from DeviceUtils and the
 * current language tag, then pass it to one api method. Nothing is cached: every call builds a
 * fresh map and asks the api for a new Observable.
 */
package app.charger;

import android.util.ArrayMap;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.platform.cloud.bean.MQTTBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;

import app.auth.api.ServerConfigApi;

import io.reactivex.rxjava3.core.Observable;

import app.http.retrofit.HttpServiceConnector;

import app.log.AppLogger;

import cloud.CloudService;

import java.util.HashMap;
import java.util.List;

/**
 * 充电桩公共数据获取接口
 */
public class ChargerGeneralService implements CloudService {
    public static final String TAG = "ChargerGeneralService";
    public final ServerConfigApi service;

    /**
     * 构造方法
     *
     * @param serviceConnector connector
     */
    public ChargerGeneralService(HttpServiceConnector serviceConnector) {
        AppLogger.info(TAG, "serviceConnector = " + serviceConnector);
        // The api proxy is built once here and shared by all calls; a null connector fails at this
        // point, after being logged.
        service = serviceConnector.createService(ServerConfigApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ElvoMexSupportFeatureBean>>> getSupportedFeatures() {
        return service.getSupportFeatures();
    }

    @Override
    public Observable<BaseResponse<MQTTBean>> getMqttConfig() {
        HashMap<String, Object> params = new HashMap<>(4);
        // Package name, client id and language tag are read on each call, so a language change
        // reaches the next request.
        params.put("appPackageName", BaseApp.getContext().getPackageName());
        params.put("appClientId", com.velrotia.app.base.util.DeviceUtils.getClientId());
        params.put("languageType", LanguageUtil.getCurrentLanguage().getTag());
        params.put("deviceType", "Android");
        params.put("isSupportMultiTopic", "1");
        return service.getMqttTopic(params);
    }

    @Override
    public Observable<BaseResponse<Object>> registerPush(String token, String appId, String pushType) {
        // The push token and vendor type are registered under this client's id as deviceId;
        // unregisterPush sends only deviceId and applicationId.
        ArrayMap<String, String> params = new ArrayMap();
        params.put("deviceId", com.velrotia.app.base.util.DeviceUtils.getClientId());
        params.put("applicationId", appId);
        params.put("vendorId", pushType);
        params.put("pushTokenId", token);
        params.put("language", LanguageUtil.getCurrentLanguage().getTag());
        return service.registerMsgToken(params);
    }

    @Override
    public Observable<BaseResponse<Object>> unregisterPush(String appId) {
        ArrayMap<String, String> params = new ArrayMap();
        params.put("deviceId", com.velrotia.app.base.util.DeviceUtils.getClientId());
        params.put("applicationId", appId);
        return service.unregisterMsgToken(params);
    }

    @Override
    public Observable<Object> getDebugInfo() {
        HashMap<String, Object> params = new HashMap<>(2);
        // currentLanguage is sent empty and the request goes through setLanguageType; the raw
        // response comes back without a BaseResponse wrapper.
        params.put("currentLanguage", "");
        params.put("appClientId", com.velrotia.app.base.util.DeviceUtils.getClientId());
        return service.setLanguageType(params);
    }
}
