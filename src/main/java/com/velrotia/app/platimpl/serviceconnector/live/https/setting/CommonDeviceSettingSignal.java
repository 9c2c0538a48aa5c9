/*
 * Reads and writes device settings over the live HTTP connector. handleItemChange sends a changed
 * device signal as a one-signal batch to the setMonitorInfo request and reads back a per-signal
 * result map. Only after that does it write the new value into the item; other kinds of item fall
 * back to the interface's default handling. The build helpers wrap the caller's list into success
 * replies or failure replies with code -1 and a message. DeviceSettingApi gives other setting
 * classes the SystemSettingsApi requests under device-setting names.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;
import app.synerel.util.SettingSignalUtils;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 设备配置类设置信号的公共实现：通过 live HTTP 接口读写设备信号
 */
public class CommonDeviceSettingSignal implements ISettingSignal {
    public final HttpServiceConnector connector;

    public CommonDeviceSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    /**
     * Each call creates a fresh SystemSettingsApi service from the connector's Retrofit and a new
     * wrapper around it.
     */
    public static DeviceSettingApi createApi(HttpServiceConnector connector) {
        return new DeviceSettingApi(connector.getRetrofit().createService(SystemSettingsApi.class));
    }

    /**
     * A device signal item is written at once through set_monitor_info and takes the new value
     * only when the device accepts it; any other item is only updated in place.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        if (!(changedItem instanceof OpenSiteConfigSigDevInfo)) {
            return ISettingSignal.super.handleItemChange(configSignalInfos, changedItem, newValue, params);
        }
        OpenSiteConfigSigDevInfo sigInfo = (OpenSiteConfigSigDevInfo) changedItem;
        // The batch holds only this one signal, keyed by its id with the new value, under the
        // item's device id and type.
        Map<String, Object> request = SettingSignalUtils.buildBatchSignalParams(sigInfo.getDevId(),
                sigInfo.getDevType(), Collections.singletonMap(sigInfo.getSigId(), newValue));
        // The service is created anew for each change. The item keeps its old value until the
        // reply maps this signal id to true; any other outcome gives the fail reply with the list
        // unchanged.
        return connector.getRetrofit().createService(SystemSettingsApi.class).setMonitorInfo(request)
                .map(result -> isSignalSet(SettingSignalUtils.parseBatchSetResult(result), sigInfo.getSigId())
                        ? buildSuccessResponse(changedItem, newValue, configSignalInfos)
                        : buildFailResponse(configSignalInfos));
    }

    /**
     * Only the reply "1" asks for second auth, as in LiveHttpConfigSettingSignal.
     */
    public static Boolean isAuthRequired(String result) {
        return LiveHttpConfigSettingSignal.parseControlAuthResult(result);
    }

    /**
     * The answer holds one result per signal; only this signal's own "0" counts as set.
     */
    private static boolean isSignalSet(BaseResponse<Map<Integer, Boolean>> response, String sigId) {
        // Example: sigId "105" with data {105=true} gives true; {105=false}, no 105 entry, null
        // data or an unsuccessful response gives false.
        return response.isSuccess() && response.getData() != null
                && Boolean.TRUE.equals(response.getData().get(StringUtils.strToInt(sigId)));
    }

    public final BaseResponse<List<ICommonSettingData>> buildSuccessResponse(ICommonSettingData changedItem,
            String newValue, List<ICommonSettingData> configSignalInfos) {
        // The item is changed in place before the reply is built, and the reply wraps the caller's
        // own list object.
        changedItem.updateData(newValue);
        return new BaseResponse<>(configSignalInfos);
    }

    public final BaseResponse<List<ICommonSettingData>> buildSuccessResponseNoUpdate(
            List<ICommonSettingData> configSignalInfos) {
        return new BaseResponse<>(configSignalInfos);
    }

    public final BaseResponse<List<ICommonSettingData>> buildFailResponse(List<ICommonSettingData> configSignalInfos) {
        // The message is read through BaseApp's context, so that context must be available when
        // this runs.
        return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.setting_failed), configSignalInfos);
    }

    public final BaseResponse<List<ICommonSettingData>> buildFailResponse(List<ICommonSettingData> configSignalInfos,
            String msg) {
        return new BaseResponse<>(-1, msg, configSignalInfos);
    }

    /**
     * The device setting requests of SystemSettingsApi under the names the device settings use.
     */
    public static final class DeviceSettingApi {
        private final SystemSettingsApi api;

        /**
         * Package-private, so code outside this package gets the wrapper through createApi.
         */
        DeviceSettingApi(SystemSettingsApi api) {
            this.api = api;
        }

        /**
         * querySignalGroups, queryConfigGroups and queryDeviceConfig all issue the same
         * getSetupParaInfo request; only the params decide what the device returns.
         */
        public Observable<String> querySignalGroups(Map<String, String> params) {
            return api.getSetupParaInfo(params);
        }

        public Observable<String> queryConfigGroups(Map<String, String> params) {
            return api.getSetupParaInfo(params);
        }

        public Observable<String> setDeviceParams(Map<String, String> params) {
            // The params are copied into a new map of Object values, the type setMonitorInfo
            // takes, and the caller's map is left untouched.
            return api.setMonitorInfo(new HashMap<>(params));
        }

        public Observable<String> queryDeviceConfig(Map<String, String> params) {
            return api.getSetupParaInfo(params);
        }

        /**
         * Returns the whole Retrofit Response, so the caller can check the HTTP status as well as
         * the body.
         */
        public Observable<Response<String>> setSiteInfo(String siteName) {
            return api.setSiteName(siteName);
        }

        public Observable<String> getWiringConfig() {
            return api.getWiringConfigInfo();
        }

        public Observable<String> setWiringConfig(String signalConfigList) {
            return api.setWiringConfigInfo(signalConfigList);
        }

        /**
         * The platform's parameter groups (get_platform_param, by group type).
         */
        public Observable<String> queryGroupParams(int groupType) {
            return api.getPlatformParam(groupType);
        }

        /**
         * Writes platform parameters keyed by input name (setPlatformParam).
         */
        public Observable<String> setSignalParams(Map<String, String> params) {
            return api.setPlatformParam(params);
        }
    }
}
