package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import app.webapi.SystemSettingsApi;

/**
 * 配置数据源
 */
public interface ConfigSignalSource {
    /**
     * 根据类型创建对应的配置数据源
     *
     * @param deviceTypeId 类型
     * @param connector HTTP服务连接器
     * @return 对应类型的配置数据源
     */
    @Deprecated
    static ConfigSignalSource create(int deviceTypeId, HttpServiceConnector connector) {
        // Type 4 and any unmatched type both give ElvoMexSettingSignal. Only type 2 gives
        // MobileDataSettingHandler.
        if (4 == deviceTypeId) {
            return new ElvoMexSettingSignal(connector);
        } else if (2 == deviceTypeId) {
            return new MobileDataSettingHandler(connector);
        } else {
            return new ElvoMexSettingSignal(connector);
        }
    }

    /**
     * 查询配置项
     *
     * @param accessApi 系统设置API服务
     * @param signalIds 查询条件
     * @return 信号列表的响应结果
     */
    @Deprecated
    default Observable<BaseResponse<List<ConfigSignalInfo>>> queryConfigSignals(SystemSettingsApi accessApi,
        @Nullable Map<String, String> signalIds) {
        // Returns null unless overridden, so callers must check before subscribing.
        return null;
    }

    /**
     * 更新配置项
     *
     * @param accessApi      系统设置API服务
     * @param modifyDataList 待更新的配置项
     * @return 信号列表的响应结果
     */
    @Deprecated
    default Observable<BaseResponse<List<ConfigSignalInfo>>> updateConfigSignals(SystemSettingsApi accessApi,
        List<ConfigSignalInfo> modifyDataList) {
        // Returns null unless overridden, so callers must check before subscribing.
        return null;
    }

}
