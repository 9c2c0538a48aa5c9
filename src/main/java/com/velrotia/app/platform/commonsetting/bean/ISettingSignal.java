package com.velrotia.app.platform.commonsetting.bean;

import androidx.annotation.Nullable;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import app.monitor.ups.ResponseFactory;

/**
 * 包含操作通用设置的默认实现
 */
public interface ISettingSignal {
    /**
     * 处理配置项变更。默认更新该项的值并返回原列表，子类可重写
     *
     * @param configSignalInfos 配置信号信息列表
     * @param changedItem       修改项目
     * @param newValue          新值
     * @param privateInfo       私有信息
     * @return 返回一个Observable2对象，包含BaseResponse<List<ICommonSettingData>>类型的响应
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos, ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> privateInfo) {
        // The changed item is updated in place. The response then wraps the same list that was
        // passed in.
        changedItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(configSignalInfos));
    }

    /**
     * 获得通用设置信息
     *
     * @param privateInfo 私有信息
     * @return 返回一个Observable对象，包含BaseResponse<List<ICommonSettingData>>类型的列表
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> privateInfo) {
        // By default this reports error code -3 with an empty message. Implementations must
        // override it to provide settings.
        return ResponseFactory.errorResponse(-3, "");
    }

    /**
     * 设置通用设置信息
     *
     * @param configSignalInfos 配置信号信息列表
     * @param privateInfo       私有信息
     * @return 返回一个Observable对象，包含BaseResponse<List<ICommonSettingData>>类型的响应
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> privateInfo) {
        // By default saving fails with the same -3 error and nothing is written.
        return ResponseFactory.errorResponse(-3, "");
    }

    /**
     * 验证配置信号信息列表
     *
     * @param configSignalInfos 配置信号信息列表
     * @param privateInfo       私有信息
     * @return 返回一个Observable2对象，包含String类型的消息
     */
    default Observable<String> verifyBeforeConfirm(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> privateInfo) {
        // By default this emits an empty string and performs no checks.
        return Observable.just("");
    }
}
