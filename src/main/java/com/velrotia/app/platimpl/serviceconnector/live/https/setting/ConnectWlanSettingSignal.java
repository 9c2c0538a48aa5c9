/*
 * Serves one setting screen by delegating to two other setting signals that share the caller's
 * connector. Reads go through a LocalIpSettingSignal with fixed device parameters, while item
 * changes and bulk writes go through an IpAddressSettingSignal. Each call logs its name, forwards
 * to its delegate and passes the delegate's response through an identity map step, so results
 * reach the caller unchanged.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import io.reactivex.rxjava3.core.Observable;

import app.log.AppLogger;

import app.http.retrofit.HttpServiceConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectWlanSettingSignal implements ISettingSignal {

    /**
     * 设备ID
     */
    public static final int DEVICE_ID = 8214;

    /**
     * 设备类型ID
     */
    public static final int DEVICE_TYPE_ID = 3816;

    public static final String LOG_TAG = "ConnectWlanSettingSignal";

    /**
     * 本地ip信号设置信号
     */
    public final LocalIpSettingSignal localIpSetting;

    /**
     * ip地址设置信号
     */
    public final IpAddressSettingSignal ipAddressSetting;

    /**
     * Both delegates are built once from the same connector and reused by every call; this class
     * keeps no other state.
     */
    public ConnectWlanSettingSignal(HttpServiceConnector connector) {
        localIpSetting = new LocalIpSettingSignal(301, connector, true);
        ipAddressSetting = new IpAddressSettingSignal(3, connector, true);
    }

    /**
     * Get the setting status signal information.
     *
     * @param params 参数
     * @return setting signal information
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        AppLogger.info(LOG_TAG, "getCommonSettingInfo.");
        // The caller's params map is not forwarded; the delegate receives only these two entries,
        // with the ids as decimal strings: device_id=8214 and device_type_id=3816.
        HashMap<String, String> infoParam = new HashMap<>();
        infoParam.put("device_id", String.valueOf(DEVICE_ID));
        infoParam.put("device_type_id", String.valueOf(DEVICE_TYPE_ID));
        return (Observable) localIpSetting.getCommonSettingInfo(infoParam).map(
            s -> {
                return castResponse(s);
            });
    }

    /**
     * Returns the response as given, so the map steps that call these helpers change neither the
     * value nor the error path.
     */
    public static BaseResponse castResponse(BaseResponse s) {
        return s;
    }

    /**
     * Handle an item change through the IP address setting signal.
     *
     * @param configSignalInfoList configSignalInfoList
     * @param changedInfo          changedInfo
     * @param changedValue         changedValue
     * @param tag                  tag
     * @return updated setting signal information
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfoList, ICommonSettingData changedInfo, String changedValue, @Nullable Map<String, String> tag) {
        AppLogger.info(LOG_TAG, "handleItemChange.");
        // Item changes and bulk writes both go to ipAddressSetting rather than localIpSetting, so
        // reads and writes use different delegates.
        return (Observable) ipAddressSetting.handleItemChange(
                configSignalInfoList, changedInfo, changedValue, tag)
                .map(baseResponse -> {
                    return castHandleItemResponse(baseResponse);
                });
    }

    public static BaseResponse castHandleItemResponse(BaseResponse baseResponse) {
        return baseResponse;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfoList, @Nullable Map<String, String> params) {
        AppLogger.info(LOG_TAG, "setCommonSettingInfo.");
        // Unlike getCommonSettingInfo, this call passes the caller's params through unchanged.
        return (Observable) ipAddressSetting.setCommonSettingInfo(configSignalInfoList, params)
                .map(s -> {
                    return castSetResponse(s);
                });
    }

    public static BaseResponse castSetResponse(BaseResponse s) {
        return s;
    }
}
