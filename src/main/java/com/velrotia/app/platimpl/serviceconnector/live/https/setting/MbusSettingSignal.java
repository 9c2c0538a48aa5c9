/*
 * Reads and writes one Mbus enable/disable signal on a fixed device through BinSignalServiceApi.
 * getCommonSettingInfo queries the signal and wraps its value in one item that offers two choices.
 * handleItemChange only stores the chosen value on that item. setCommonSettingInfo then sends the
 * stored values of the changed items in a single set request. Each method finishes its service
 * call before returning Observable.just of a ready response, so no work waits for subscription.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.MbusCommunicationsInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.live.ServiceConnector;

/**
 * mbus设置信号量
 *
 */
public class MbusSettingSignal implements ISettingSignal {
    /**
     * 信号ID
     */
    private static final String MBUS_DISENABLE_SIGNAL_ID = "0x2b4c";

    /**
     * Mbus使能值
     */
    public static final String enabledValue = "0";

    /**
     * Mbus禁用值
     */
    public static final String disabledValue = "1";
    /**
     * 设备id
     */
    private static final String DEVICE_ID = "0x0001";
    /**
     * 设备id类型
     */
    private static final String DEVICE_ID_TYPE = "0x8001";

    /**
     * Created once from the connector's service factory and reused by both the query and the set
     * calls.
     */
    public final BinSignalServiceApi binSignalServiceApi;

    public MbusSettingSignal(ServiceConnector connector) {
        this.binSignalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        // A blocking call made on the caller's thread when this method runs, not when the result
        // is subscribed to.
        List<LinkedHashMap<String, String>> signalResult = binSignalServiceApi.getSignalSync(buildQueryRequest());

        // No rows yields a success-shaped response with an empty item list.
        if (CollectionUtil.isEmpty(signalResult)) {
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }

        String signalValue = extractSignalValue(signalResult);
        return Observable.just(new BaseResponse<>(buildConfigItems(signalValue)));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(
            List<ICommonSettingData> list,
            ICommonSettingData selectedItem,
            String selectedContent,
            @Nullable Map<String, String> params) {
        // No request is sent here. The new value waits on the item until setCommonSettingInfo
        // sends it.
        selectedItem.updateData(selectedContent);
        return Observable.just(new BaseResponse<>(list));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> changedItems, @Nullable Map<String, String> params) {
        // An empty change list reports failure with code -1 and sends no request.
        if (CollectionUtil.isEmpty(changedItems)) {
            return Observable.just(new BaseResponse<>(-1,
                    BaseApp.getContext().getString(R.string.pli_params_setting_failed)));
        }

        Map<String, String> response = binSignalServiceApi.deliverSetSignalsValue(
                buildSetRequest(changedItems));

        // Only the exact return code "0x00" counts as success. Any other value, or a missing key,
        // gives code -1 with the failure message.
        boolean success = "0x00".equals(response.get("returnCode"));

        return Observable.just(success
                ? new BaseResponse<>(0, BaseApp.getContext().getString(R.string.pli_params_setting_success))
                : new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.pli_params_setting_failed)));
    }

    // 构建查询请求参数
    public final List<BinSignalParam> buildQueryRequest() {
        BinSignalParam param = new BinSignalParam();
        param.devId = DEVICE_ID;
        // The query asks for the single signal on the fixed device id, so the reply is read as one
        // row.
        param.sigIds = Collections.singletonList(MBUS_DISENABLE_SIGNAL_ID);
        return Collections.singletonList(param);
    }

    // 提取信号值
    public final String extractSignalValue(List<LinkedHashMap<String, String>> response) {
        // Only the first row is read. The result is null when that row has no entry for the signal
        // id.
        return response.get(0).get(MBUS_DISENABLE_SIGNAL_ID);
    }

    // 构建配置项
    public final List<ICommonSettingData> buildConfigItems(String signalValue) {
        MbusCommunicationsInfo info = new MbusCommunicationsInfo();
        info.setItemTitle(getResString(R.string.plf_mbus_communication_config));
        info.setSignalValue(signalValue);

        // LinkedHashMap keeps the enable option listed before the forbidden option. Each label
        // maps to the value that is later written back to the signal.
        LinkedHashMap<String, String> options = new LinkedHashMap<>();
        options.put(getResString(R.string.alarm_enable), enabledValue);
        options.put(getResString(R.string.plf_mbus_forbidden), disabledValue);
        info.setEnumMap(options);

        return Collections.singletonList(info);
    }

    // 构建设置请求参数
    private DeviceSignalGroup buildSetRequest(List<ICommonSettingData> configSignalInfoList) {
        DeviceSignalGroup request = new DeviceSignalGroup();
        request.devId = DEVICE_ID;
        request.devTypeId = DEVICE_ID_TYPE;
        List<LiveSignalInfo> configSignalInfos = new ArrayList<>();
        // Items that are not MbusCommunicationsInfo are skipped, so an input with none of them
        // sends a request with an empty data list.
        for (ICommonSettingData data : configSignalInfoList) {
            MbusCommunicationsInfo info =
                    ClassCastUtils.cast(data, MbusCommunicationsInfo.class).orElse(null);
            if (info == null) {
                continue;
            }
            LiveSignalInfo sg = new LiveSignalInfo();
            // Every entry uses the same signal id and data type, so each changed item adds one
            // more value for that same signal.
            sg.setDataType((byte) 4);
            sg.setSignalId(MBUS_DISENABLE_SIGNAL_ID);
            sg.setSigValue(info.getSignalValue());
            configSignalInfos.add(sg);
        }

        request.dataList = configSignalInfos;
        return request;
    }


    private String getResString(int resId) {
        return BaseApp.getContext().getString(resId);
    }
}
