/*
 * Builds the device-group settings list for one fixed device. getCommonSettingInfo queries that
 * device's config through the API from createApi and parses the returned string into groups for
 * the fixed type id. It keeps only the groups that OpenSiteSystemSetUtil.filterDevGroups accepts
 * for the current signal id list. Each remaining group and its signal entries are then flattened
 * into a single list wrapped in a BaseResponse. The connector comes from the
 * CommonDeviceSettingSignal parent.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import app.opensite.util.OpenSiteSystemSetUtil;
import app.opensite.util.WirelessNetworkUtil;
import app.http.retrofit.HttpServiceConnector;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 设备组配置数据源
 */
public class DevGroupSettingSource extends CommonDeviceSettingSignal {
    /**
     * Sent in the device query and written onto every flattened signal entry.
     */
    private static final String DEVICE_ID = "3393";

    private static final String DEVICE_TYPE_ID = "36913";

    public DevGroupSettingSource(HttpServiceConnector connector) {
        super(connector);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        Device device = new Device();
        device.setDeviceTypeId(DEVICE_TYPE_ID);
        device.setDeviceId(DEVICE_ID);
        // Read once when the Observable is built, so the filter uses the list as it was at call
        // time, not when the response arrives.
        List signalIds = OpenSiteSystemSetUtil.getSignalIdList();
        return createApi(connector).queryDeviceConfig(OpenSiteSystemSetUtil.buildDeviceParams(device))
                .map(result -> buildDevGroupResponse(device, signalIds, result));
    }

    private static BaseResponse buildDevGroupResponse(Device device, List signalIds, String result) {
        List<OpenSiteConfigDevGroupInfo> parsedList = WirelessNetworkUtil.parseConfigGroupResult(result, device.getDeviceTypeId());
        parsedList = OpenSiteSystemSetUtil.filterDevGroups(parsedList, signalIds);
        List<ICommonSettingData> flattened = new ArrayList<>();
        // Each group is followed straight by its own entries: groups A (a1, a2) and B (b1) give
        // [A, a1, a2, B, b1].
        for (OpenSiteConfigDevGroupInfo groupInfo : parsedList) {
            flattened.add(groupInfo);
            for (OpenSiteConfigSigDevInfo sigDevInfo : groupInfo.getParamInfo()) {
                // Sets the id on the parsed entry itself before it is added.
                sigDevInfo.setDevId(DEVICE_ID);
                flattened.add(sigDevInfo);
            }
        }
        return new BaseResponse<>(flattened);
    }
}
